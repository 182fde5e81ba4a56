// Stand-in for the language framework: the definitions that a reference may point at.
package io.intino.magritte.lang.model.rules.variable;

import io.intino.magritte.lang.model.Rule;

import java.util.List;

public record ReferenceRule(List<String> types) implements Rule {
}
