// Stand-in for the model compiler (a host program, not rebuilt here): it creates the language,
// reads its identity and catalog of definitions, and checks two small models against it.
import io.intino.magritte.dsl.Tara;
import io.intino.magritte.lang.model.Node;
import tara.compiler.ModelChecker;
import tara.dsl.Sezzet;

import java.util.Map;
import java.util.TreeMap;

public class SezzetHost {

	/**
	 * Prints the language's identity and its catalog. It then checks two models built in code: one
	 * built to satisfy the definitions and one built to break them.
	 */
	public static void main(String[] args) {
		Sezzet sezzet = new Sezzet();
		System.out.println(sezzet.languageName() + " " + sezzet.locale() + " terminal=" + sezzet.isTerminalLanguage() + " meta=" + sezzet.metaLanguage());
		// Copying the catalog into a TreeMap prints the definitions sorted by name. Each line
		// shows the name in quotes, its types, and the file and line where it is written.
		for (Map.Entry<String, Tara.Context> entry : new TreeMap<>(sezzet.catalog()).entrySet()) {
			Tara.Context context = entry.getValue();
			System.out.println("'" + entry.getKey() + "' " + context.types + " " + context.file + ":" + context.line);
		}
		// Unnamed values fill positions in order, here from 0, to 100 and stepSize 2.5. range,
		// space and sexes are components of the root and also the reference values of the aspects
		// below.
		Node range = new Node("Range", "years").parameter(null, 0).parameter(null, 100).parameter(null, 2.5);
		Node space = new Node("SearchSpace", "cities").parameter("file", "cities.tsv");
		Node sexes = new Node("Enumeration", "sexes").has(new Node("Category", "female").parameter("label", "Female"), new Node("Category", "male").parameter("label", "Male"));
		// A node of type "" is looked up under the empty-named catalog entry and prints as model.
		// It must hold exactly one StoreScale, and its Subject needs a value.
		Node valid = new Node("", null).has(new Node("Subject", null).parameter("value", "person"), new Node("StoreScale", null).parameter("scale", "Day"), range, space, sexes,
				new Node("Feature", "age").parameter(null, "AGE").parameter(null, "Age in years").is(new Node("Feature.Numeric", null).parameter("range", range).parameter("unit", "years"), new Node("Feature.Singleton", null)),
				new Node("Feature", "city").parameter("abbreviation", "CTY").parameter("description", "City").is(new Node("Feature.Text", null).parameter("spaces", space).parameter("suggestions", "Paris", "Rome")),
				new Node("Feature", "sex").parameter("abbreviation", "SEX").parameter("description", "Sex").is(new Node("Feature.Enumerate", null).parameter("enumeration", sexes)));
		System.out.println("valid model: " + ModelChecker.check(sezzet, valid));
		// Each part breaks a rule that ModelCheckTest pins down: Week is not a scale word, from
		// rejects the string zero, a Category may not sit at the root, and a Numeric range may not
		// point at a SearchSpace.
		Node faulty = new Node("", null).has(new Node("Subject", null).parameter("value", "person"), new Node("StoreScale", null).parameter("scale", "Week"), space,
				new Node("Range", "bad").parameter("from", "zero").parameter("to", 10).parameter("stepSize", 1),
				new Node("Category", "stray").parameter("label", "Stray"),
				new Node("Feature", "age").parameter("abbreviation", "AGE").is(new Node("Feature.Numeric", null).parameter("range", space).parameter("unit", "years")));
		System.out.println("faulty model:");
		// Faults come back once each, in the order found, and are printed one per line.
		ModelChecker.check(sezzet, faulty).forEach(fault -> System.out.println("  " + fault));
	}
}
