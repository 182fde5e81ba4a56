// Stand-in for the language framework: a rule that a count or a value must keep.
package io.intino.magritte.lang.model;

public interface Rule {
	boolean accept(Object value);
}
