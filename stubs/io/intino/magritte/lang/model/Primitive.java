// Stand-in for the language framework: the primitive types of a parameter.
package io.intino.magritte.lang.model;

public enum Primitive {
	STRING, WORD, RESOURCE, FUNCTION, DOUBLE, INTEGER
}
