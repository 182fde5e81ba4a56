// Stand-in for the language framework: the interface, signature and imports that generated code
// implements for a native parameter. It checks no value.
package io.intino.magritte.lang.model.rules.variable;

import io.intino.magritte.lang.model.Rule;

import java.util.List;

public record NativeRule(String interfaceClass, String signature, List<String> imports) implements Rule {
	public boolean accept(Object value) {
		return true;
	}
}
