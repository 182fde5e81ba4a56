// Stand-in for the language framework: how many components or values are allowed.
package io.intino.magritte.lang.model.rules;

import io.intino.magritte.lang.model.Rule;

public record Size(int min, int max) implements Rule {
	public boolean accept(Object count) {
		return (int) count >= min && (int) count <= max;
	}

	@Override
	public String toString() {
		return min + ".." + (max == Integer.MAX_VALUE ? "*" : max);
	}
}
