// Stand-in for the language framework: the base of a language definition, holding the catalog of
// definitions that the language registers with def(name).with(context).
package io.intino.magritte.dsl;

import io.intino.magritte.lang.semantics.Assumption;
import io.intino.magritte.lang.semantics.Constraint;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public abstract class Tara {
	private final Map<String, Context> catalog = new HashMap<>();

	public abstract String languageName();

	public abstract Locale locale();

	public abstract boolean isTerminalLanguage();

	public abstract String metaLanguage();

	public Map<String, Context> catalog() {
		return catalog;
	}

	protected Definition def(String name) {
		return context -> catalog.put(name, context);
	}

	protected Context context(String[] types) {
		return new Context(List.of(types));
	}

	public interface Definition {
		void with(Context context);
	}

	public static class Context {
		public final List<String> types;
		public List<Constraint> constraints = List.of();
		public List<Assumption> assumptions = List.of();
		public String layer;
		public String file;
		public int line;
		public String text;

		private Context(List<String> types) {
			this.types = types;
		}

		public Context has(Constraint[] constraints) {
			this.constraints = List.of(constraints);
			return this;
		}

		public Context assume(Assumption[] assumptions) {
			this.assumptions = List.of(assumptions);
			return this;
		}

		public Context doc(String layer, String file, int line, String text) {
			this.layer = layer;
			this.file = file;
			this.line = line;
			this.text = text;
			return this;
		}
	}
}
