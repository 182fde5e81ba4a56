// Stand-in for the model compiler's check (a host program, not rebuilt here): it walks a model
// from its root and checks each node against the language's catalog of definitions.
package tara.compiler;

import io.intino.magritte.dsl.Tara;
import io.intino.magritte.lang.model.Node;
import io.intino.magritte.lang.semantics.Assumption;
import io.intino.magritte.lang.semantics.Constraint;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Stream;

public class ModelChecker {

	/** Returns each fault of the model once; an aspect's faults may be found by its carrier's definition and its own. */
	public static List<String> check(Tara language, Node root) {
		Set<String> faults = new LinkedHashSet<>();
		check(language, root, faults);
		return new ArrayList<>(faults);
	}

	private static void check(Tara language, Node node, Set<String> faults) {
		Tara.Context context = language.catalog().get(node.type);
		if (context == null) {
			faults.add(node + ": " + node.type + " is not defined");
			return;
		}
		for (Constraint constraint : context.constraints) constraint.check(node, faults);
		for (Assumption assumption : context.assumptions) assumption.assume(node);
		Stream.concat(node.components.stream(), node.aspects.stream()).forEach(part -> {
			if (language.catalog().containsKey(part.type) && context.constraints.stream().noneMatch(c -> c.declares(node, part)))
				faults.add(part + ": not allowed in " + node);
			check(language, part, faults);
		});
	}
}
