// Stand-in for the language framework: the definitions that a reference may point at, by the
// referenced node's own definition or one of its aspects.
package io.intino.magritte.lang.model.rules.variable;

import io.intino.magritte.lang.model.Node;
import io.intino.magritte.lang.model.Rule;

import java.util.List;

public record ReferenceRule(List<String> types) implements Rule {
	public boolean accept(Object value) {
		return value instanceof Node node && (types.contains(node.type) || types.stream().anyMatch(node::carries));
	}
}
