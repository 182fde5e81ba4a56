// Stand-in for the language framework: builds the constraints and assumptions of a definition.
package io.intino.magritte.lang.semantics.constraints;

import io.intino.magritte.lang.model.Node;
import io.intino.magritte.lang.model.Primitive;
import io.intino.magritte.lang.model.Rule;
import io.intino.magritte.lang.model.Tag;
import io.intino.magritte.lang.model.rules.Size;
import io.intino.magritte.lang.semantics.Assumption;
import io.intino.magritte.lang.semantics.Constraint;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class RuleFactory {

	public static Constraint component(String type, List<Rule> rules, Tag[] tags) {
		return new Component(type, rules);
	}

	public static Constraint parameter(String name, Primitive type, String aspect, Size size, int position, String workingPackage, Rule rule, Tag[] tags) {
		return new Parameter(name, type, size, position, rule);
	}

	public static Constraint parameter(String name, String type, String aspect, Size size, int position, String workingPackage, Rule rule, Tag[] tags) {
		return new Parameter(name, null, size, position, rule);
	}

	public static Aspect aspect(String type, boolean optional, boolean required, String[] requires, String[] rejects) {
		return new Aspect(type, new ArrayList<>());
	}

	public static Assumption stashNodeName(String name) {
		return node -> node.stashName = name;
	}

	public static Assumption isInstance() {
		return node -> node.tags.add(Tag.Instance);
	}

	public static Assumption isComponent() {
		return node -> node.tags.add(Tag.Component);
	}

	public static Assumption isTerminal() {
		return node -> node.tags.add(Tag.Terminal);
	}

	private record Component(String type, List<Rule> rules) implements Constraint {
		public void check(Node node, Set<String> faults) {
			int count = (int) node.components.stream().filter(c -> c.type.equals(type)).count();
			for (Rule rule : rules)
				if (!rule.accept(count)) faults.add(node + ": holds " + count + " " + type + ", takes " + rule);
		}

		public boolean declares(Node node, Node part) {
			return part.type.equals(type) && node.components.contains(part);
		}
	}

	private record Parameter(String name, Primitive primitive, Size size, int position, Rule rule) implements Constraint {
		public void check(Node node, Set<String> faults) {
			List<Object> values = node.values(name, position);
			if (!size.accept(values.size())) faults.add(node + ": parameter " + name + " has " + values.size() + " values, takes " + size);
			for (Object value : values)
				if (primitive != null && !primitive.accept(value) || rule != null && !rule.accept(value))
					faults.add(node + ": parameter " + name + " does not take " + value);
		}
	}

	public record Aspect(String type, List<Constraint> constraints) implements Constraint {
		public Aspect has(Constraint[] constraints) {
			this.constraints.addAll(List.of(constraints));
			return this;
		}

		public void check(Node node, Set<String> faults) {
			for (Node aspect : node.aspects)
				if (aspect.type.equals(type))
					for (Constraint constraint : constraints) constraint.check(constraint instanceof Component ? node : aspect, faults);
		}

		public boolean declares(Node node, Node part) {
			if (!node.carries(type)) return false;
			return part.type.equals(type) && node.aspects.contains(part) || constraints.stream().anyMatch(c -> c.declares(node, part));
		}
	}
}
