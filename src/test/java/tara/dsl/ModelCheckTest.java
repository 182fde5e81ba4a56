/*
 * Checks models built in code against the Sezzet catalog through ModelChecker, asserting the exact
 * fault strings and their order. The areas covered are component counts and placement, parameters
 * given by name or by position, primitive and word values, references, aspects, and the stash
 * names and tags that assumptions write onto nodes. Most cases go through the check helper. It
 * wraps the given parts in a root that already satisfies the root's own rules, so the expected
 * lists hold only the faults of those parts.
 */
package tara.dsl;

import io.intino.magritte.lang.model.Node;
import io.intino.magritte.lang.model.Tag;
import org.junit.jupiter.api.Test;
import tara.compiler.ModelChecker;

import java.util.List;
import java.util.Set;

import static org.junit.jupiter.api.Assertions.*;

class ModelCheckTest {
	/**
	 * JUnit makes a new instance for each test by default, so every test gets a fresh language,
	 * range and space; range and space serve as reference targets in several cases.
	 */
	private final Sezzet sezzet = new Sezzet();
	/**
	 * Unnamed values fill positions in order: from 0, to 10, stepSize 2.5.
	 */
	private final Node range = new Node("Range", "r").parameter(null, 0).parameter(null, 10).parameter(null, 2.5);
	private final Node space = new Node("SearchSpace", "s").parameter("file", "s.tsv");

	/**
	 * The root holds a valued Subject and a StoreScale of Day, so no root-level fault appears. The
	 * parts are added after these two, and faults follow the order in which parts are visited.
	 */
	private List<String> check(Node... parts) {
		Node root = new Node("", null).has(new Node("Subject", null).parameter("value", "person"), new Node("StoreScale", null).parameter("scale", "Day"));
		return ModelChecker.check(sezzet, root.has(parts));
	}

	/**
	 * Gives a Feature named f with abbreviation and description set, so that a case reports only
	 * faults coming from the aspects passed in.
	 */
	private static Node feature(Node... aspects) {
		return new Node("Feature", "f").parameter("abbreviation", "F").parameter("description", "F").is(aspects);
	}

	private static Node category(String name) {
		return new Node("Category", name).parameter("label", name);
	}

	/**
	 * Builds a new node on each call, because parameter and is change the node they are called on,
	 * and a shared node would carry the changes from one case into the next.
	 */
	private Node numeric() {
		return new Node("Feature.Numeric", null).parameter("range", range).parameter("unit", "cm");
	}

	@Test
	void checksModel() {
		// A complete model gives an empty list, with Range, SearchSpace, an Enumeration holding
		// one Category, and a Feature with the Numeric and Singleton aspects.
		assertEquals(List.of(), check(range, space, new Node("Enumeration", "e").has(category("a")), feature(numeric(), new Node("Feature.Singleton", null))));
		// Giving Range only two positional values leaves stepSize, the third position, empty, and
		// leaving out unit empties that parameter of the aspect. The Range fault comes first
		// because it is the earlier component. The aspect is printed under its owner, as Feature f
		// > Feature.Numeric.
		assertEquals(List.of("Range r: parameter stepSize has 0 values, takes 1..1", "Feature f > Feature.Numeric: parameter unit has 0 values, takes 1..1"),
				check(new Node("Range", "r").parameter(null, 0).parameter(null, 10), feature(new Node("Feature.Numeric", null).parameter("range", range))));
	}

	@Test
	void assumptionsSetStashNameAndTags() {
		Node category = category("a");
		Node numeric = numeric();
		// The returned faults are ignored, since only the fields written during the walk are
		// asserted.
		check(range, new Node("Enumeration", "e").has(category), feature(numeric));
		assertEquals("Category", category.stashName);
		assertEquals(Set.of(Tag.Component, Tag.Instance), category.tags);
		// The stash name of an aspect uses a dollar sign, where the catalog key uses a dot.
		assertEquals("Feature$Numeric", numeric.stashName);
		assertEquals(Set.of(Tag.Instance, Tag.Terminal), numeric.tags);
	}

	@Test
	void componentsAreCountedAndPlaced() {
		// Passing the root straight to check, not through the helper, makes it possible to leave
		// out StoreScale. The root prints as model and needs exactly one StoreScale.
		assertEquals(List.of("model: holds 0 StoreScale, takes 1..1"), ModelChecker.check(sezzet, new Node("", null).has(new Node("Subject", null).parameter("value", "p"))));
		// An Enumeration needs at least one Category; the star in 1..* means no upper bound.
		assertEquals(List.of("Enumeration e: holds 0 Category, takes 1..*"), check(new Node("Enumeration", "e")));
		assertEquals(List.of("Category a: not allowed in model"), check(category("a")));
		// An undefined type gives a single fault, and the node's own parts are not checked.
		assertEquals(List.of("Featur f: Featur is not defined"), check(new Node("Featur", "f")));
		// A path in a fault lists every owner below the root, joined by >.
		assertEquals(List.of("Enumeration e > Category a > Feature f: not allowed in Enumeration e > Category a"), check(new Node("Enumeration", "e").has(category("a").has(feature()))));
		assertEquals(List.of("Enumeration e > Category a > Category b: not allowed in Enumeration e > Category a"), check(new Node("Enumeration", "e").has(category("a").has(category("b")))));
		// The same nesting as the previous case becomes legal once Category a carries the
		// Category.Composite aspect, because the aspect's constraints declare the component.
		assertEquals(List.of(), check(new Node("Enumeration", "e").has(category("a").is(new Node("Category.Composite", null)).has(category("b")))));
	}

	@Test
	void parametersByNameOrPosition() {
		// A lone positional value fills the first position, so "Day" is taken as scale; Subject,
		// which has no value at all, is the only node reported.
		assertEquals(List.of("Subject: parameter value has 0 values, takes 1..1"), ModelChecker.check(sezzet, new Node("", null).has(new Node("Subject", null), new Node("StoreScale", null).parameter(null, "Day"))));
		// alias takes at most one value, so two values give a size fault.
		assertEquals(List.of("Enumeration e > Category a: parameter alias has 2 values, takes 0..1"), check(new Node("Enumeration", "e").has(category("a").parameter("alias", "x", "y"))));
		// Numeric takes range and unit by position, and the third position accepts two string
		// values without a fault.
		assertEquals(List.of(), check(range, feature(new Node("Feature.Numeric", null).parameter(null, range).parameter(null, "cm").parameter(null, "1", "2"))));
		// Named values are found by name first. The position is used only when the entry there has
		// no name. Here the entry at the second position is the named stepSize, so to is missing.
		// from, though given last, is still found by its name.
		assertEquals(List.of("Range q: parameter to has 0 values, takes 1..1"), check(new Node("Range", "q").parameter(null, 0).parameter("stepSize", 1).parameter("from", 0)));
	}

	@Test
	void primitiveTypesAndWords() {
		// An integer position rejects the string zero and also the double 1.5 at the fourth
		// position, decimals. Each bad value gives its own fault, and no size fault appears.
		assertEquals(List.of("Range q: parameter from does not take zero", "Range q: parameter decimals does not take 1.5"),
				check(new Node("Range", "q").parameter(null, "zero").parameter(null, 10).parameter(null, 1).parameter(null, 1.5)));
		// A long is accepted wherever an integer is taken, as 10L shows for to.
		assertEquals(List.of(), check(new Node("Range", "q").parameter(null, 0).parameter(null, 10L).parameter(null, 1).parameter(null, 2)));
		// Week is not among the words that scale takes.
		assertEquals(List.of("StoreScale: parameter scale does not take Week"), ModelChecker.check(sezzet, new Node("", null).has(new Node("Subject", null).parameter("value", "p"), new Node("StoreScale", null).parameter("scale", "Week"))));
		// file takes a string, so the number 3 is rejected.
		assertEquals(List.of("SearchSpace q: parameter file does not take 3"), check(new Node("SearchSpace", "q").parameter("file", 3)));
	}

	@Test
	void referencesAndAspects() {
		// range points at a SearchSpace, which is not one of the types it accepts.
		assertEquals(List.of("Feature f > Feature.Numeric: parameter range does not take SearchSpace s"), check(space, feature(new Node("Feature.Numeric", null).parameter("range", space).parameter("unit", "cm"))));
		Node plain = category("plain");
		Node composite = category("composite").is(new Node("Category.Composite", null));
		// alterValues accepts a Category only if that Category carries Category.Composite. plain
		// is rejected and composite is accepted, and the rejected node is printed with its full
		// path.
		assertEquals(List.of("Enumeration e > Category a: parameter alterValues does not take Enumeration e > Category plain"),
				check(new Node("Enumeration", "e").has(plain, composite, category("a").parameter("alterValues", plain), category("b").parameter("alterValues", composite))));
		// Five aspects on one Feature, Numeric, Text, AllowNaS, AllowEmpty and Timeless, give no
		// fault together.
		assertEquals(List.of(), check(range, space, feature(numeric().parameter("suggestions", "1"), new Node("Feature.Text", null).parameter("spaces", space).parameter("suggestions", "x"),
				new Node("Feature.AllowNaS", null), new Node("Feature.AllowEmpty", null), new Node("Feature.Timeless", null))));
		// Text needs at least one space. Category.Composite is defined, but no constraint of
		// Feature declares it, so it is not allowed there.
		assertEquals(List.of("Feature f > Feature.Text: parameter spaces has 0 values, takes 1..*", "Feature f > Category.Composite: not allowed in Feature f"),
				check(feature(new Node("Feature.Text", null), new Node("Category.Composite", null))));
	}
}
