// Stand-in for the language framework: a node of a model as the compiler reads it from a model
// file, with its type (a definition's name), parameters, components and aspects, and the stash
// name and tags that the assumptions set. A reference value is the referenced node itself.
package io.intino.magritte.lang.model;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;
import java.util.Set;

public class Node {
	public final String type;
	public final String name;
	public final List<Node> components = new ArrayList<>();
	public final List<Node> aspects = new ArrayList<>();
	private final List<String> parameterNames = new ArrayList<>();
	private final List<List<Object>> parameterValues = new ArrayList<>();
	private Node owner;
	public String stashName;
	public final Set<Tag> tags = EnumSet.noneOf(Tag.class);

	public Node(String type, String name) {
		this.type = type;
		this.name = name;
	}

	/** A null name gives the values by position. */
	public Node parameter(String name, Object... values) {
		parameterNames.add(name);
		parameterValues.add(List.of(values));
		return this;
	}

	public Node has(Node... components) {
		return add(this.components, components);
	}

	public Node is(Node... aspects) {
		return add(this.aspects, aspects);
	}

	private Node add(List<Node> parts, Node[] nodes) {
		for (Node node : nodes) {
			node.owner = this;
			parts.add(node);
		}
		return this;
	}

	public List<Object> values(String name, int position) {
		int index = parameterNames.indexOf(name);
		if (index < 0 && position < parameterNames.size() && parameterNames.get(position) == null) index = position;
		return index < 0 ? List.of() : parameterValues.get(index);
	}

	public boolean carries(String aspect) {
		return aspects.stream().anyMatch(a -> a.type.equals(aspect));
	}

	@Override
	public String toString() {
		if (owner == null) return "model";
		String label = name == null ? type : type + " " + name;
		return owner.owner == null ? label : owner + " > " + label;
	}
}
