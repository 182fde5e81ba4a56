// Stand-in for the language framework: how many components or values are allowed.
package io.intino.magritte.lang.model.rules;

import io.intino.magritte.lang.model.Rule;

public record Size(int min, int max) implements Rule {
}
