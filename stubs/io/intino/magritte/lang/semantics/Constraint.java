// Stand-in for the language framework: what a node of a model may hold.
package io.intino.magritte.lang.semantics;

public interface Constraint {
}
