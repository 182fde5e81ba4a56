// Stand-in for the language framework: what the compiler takes for each node of a definition.
package io.intino.magritte.lang.semantics;

import io.intino.magritte.lang.model.Node;

public interface Assumption {
	void assume(Node node);
}
