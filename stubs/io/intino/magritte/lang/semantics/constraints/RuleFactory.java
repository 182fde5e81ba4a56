// Stand-in for the language framework: builds the constraints and assumptions of a definition.
package io.intino.magritte.lang.semantics.constraints;

import io.intino.magritte.lang.model.Primitive;
import io.intino.magritte.lang.model.Rule;
import io.intino.magritte.lang.model.Tag;
import io.intino.magritte.lang.model.rules.Size;
import io.intino.magritte.lang.semantics.Assumption;
import io.intino.magritte.lang.semantics.Constraint;

import java.util.ArrayList;
import java.util.List;

public class RuleFactory {

	public static Constraint component(String type, List<Rule> rules, Tag[] tags) {
		return new Component(type, rules);
	}

	public static Constraint parameter(String name, Primitive type, String aspect, Size size, int position, String scope, Rule rule, Tag[] tags) {
		return new Parameter(name, type, size, position, rule);
	}

	public static Constraint parameter(String name, String type, String aspect, Size size, int position, String scope, Rule rule, Tag[] tags) {
		return new Parameter(name, null, size, position, rule);
	}

	public static Aspect aspect(String type, boolean optional, boolean required, String[] requires, String[] rejects) {
		return new Aspect(type, new ArrayList<>());
	}

	public static Assumption stashNodeName(String name) {
		return new StashNodeName(name);
	}

	public static Assumption isInstance() {
		return new Tagged(Tag.Instance);
	}

	public static Assumption isComponent() {
		return new Tagged(Tag.Component);
	}

	public static Assumption isTerminal() {
		return new Tagged(Tag.Terminal);
	}

	private record Component(String type, List<Rule> rules) implements Constraint {
	}

	private record Parameter(String name, Primitive primitive, Size size, int position, Rule rule) implements Constraint {
	}

	public record Aspect(String type, List<Constraint> constraints) implements Constraint {
		public Aspect has(Constraint[] constraints) {
			this.constraints.addAll(List.of(constraints));
			return this;
		}
	}

	private record StashNodeName(String name) implements Assumption {
	}

	private record Tagged(Tag tag) implements Assumption {
	}
}
