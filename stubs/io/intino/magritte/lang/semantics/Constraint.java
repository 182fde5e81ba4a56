// Stand-in for the language framework: what a node of a model may hold.
package io.intino.magritte.lang.semantics;

import io.intino.magritte.lang.model.Node;

import java.util.Set;

public interface Constraint {
	void check(Node node, Set<String> faults);

	/** Whether this constraint lets the node hold the part, one of its components or aspects. */
	default boolean declares(Node node, Node part) {
		return false;
	}
}
