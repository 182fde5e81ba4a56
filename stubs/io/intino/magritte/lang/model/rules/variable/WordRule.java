// Stand-in for the language framework: the words that a word parameter may take.
package io.intino.magritte.lang.model.rules.variable;

import io.intino.magritte.lang.model.Rule;

import java.util.List;

public record WordRule(List<String> words) implements Rule {
	public boolean accept(Object value) {
		return words.contains(value);
	}
}
