// Stand-in for the language framework: the primitive types of a parameter.
package io.intino.magritte.lang.model;

public enum Primitive {
	STRING, WORD, RESOURCE, FUNCTION, DOUBLE, INTEGER;

	public boolean accept(Object value) {
		return switch (this) {
			case DOUBLE -> value instanceof Number;
			case INTEGER -> value instanceof Integer || value instanceof Long;
			default -> value instanceof String;
		};
	}
}
