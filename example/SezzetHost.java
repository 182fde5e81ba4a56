// Stand-in for the model compiler (a host program, not rebuilt here): it creates the language and
// reads its identity and catalog of definitions.
import io.intino.magritte.dsl.Tara;
import tara.dsl.Sezzet;

import java.util.Map;
import java.util.TreeMap;

public class SezzetHost {

	public static void main(String[] args) {
		Sezzet sezzet = new Sezzet();
		System.out.println(sezzet.languageName() + " " + sezzet.locale() + " terminal=" + sezzet.isTerminalLanguage() + " meta=" + sezzet.metaLanguage());
		for (Map.Entry<String, Tara.Context> entry : new TreeMap<>(sezzet.catalog()).entrySet()) {
			Tara.Context context = entry.getValue();
			System.out.println("'" + entry.getKey() + "' " + context.types + " " + context.file + ":" + context.line);
		}
	}
}
