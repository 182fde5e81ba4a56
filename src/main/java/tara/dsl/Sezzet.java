/*
 * Defines a Tara language called Sezzet by registering node definitions through the def, context,
 * has, assume and doc builders that it inherits. The constructor first defines the empty-named
 * root, which lists the components a top-level model may hold. It then calls each private loader,
 * and each loader registers one top-level concept together with its nested concepts or aspects. In
 * every definition, context names the allowed parents, has lists components and parameters as
 * Constraint arrays, assume adds Assumption entries, and doc attaches a class name, a file name
 * and a number. The four overriding accessors return fixed values that describe the language.
 */
package tara.dsl;

import io.intino.magritte.dsl.Tara;
import io.intino.magritte.lang.model.Primitive;
import io.intino.magritte.lang.model.Rule;
import io.intino.magritte.lang.model.Tag;
import io.intino.magritte.lang.model.rules.Size;
import io.intino.magritte.lang.model.rules.variable.NativeRule;
import io.intino.magritte.lang.model.rules.variable.ReferenceRule;
import io.intino.magritte.lang.model.rules.variable.WordRule;
import io.intino.magritte.lang.semantics.Assumption;
import io.intino.magritte.lang.semantics.Constraint;
import io.intino.magritte.lang.semantics.constraints.RuleFactory;

import java.util.Arrays;
import java.util.Locale;

/**
 * Holds no fields of its own, so everything the language knows is whatever the constructor
 * registers through the inherited builder calls on this instance.
 */
public class Sezzet extends Tara {

	public Sezzet() {
		// The root definition has an empty name and accepts exactly one Subject and one
		// StoreScale, while Group, Feature, SearchSpace, Enumeration and Range may each appear any
		// number of times, including zero. The upper bound Integer.MAX_VALUE means no limit.
		// Category is not listed here, so a Category can only be nested inside an
		// Enumeration or a Category.Composite.
		def("").with(context(new String[]{""}).has(new Constraint[]{RuleFactory.component("Subject", Arrays.asList(new Rule[]{new Size(1, 1)}), new Tag[]{Tag.Instance}), RuleFactory.component("StoreScale", Arrays.asList(new Rule[]{new Size(1, 1)}), new Tag[]{Tag.Instance}), RuleFactory.component("Group", Arrays.asList(new Rule[]{new Size(0, Integer.MAX_VALUE)}), new Tag[]{Tag.Instance}), RuleFactory.component("Feature", Arrays.asList(new Rule[]{new Size(0, Integer.MAX_VALUE)}), new Tag[]{Tag.Instance}), RuleFactory.component("SearchSpace", Arrays.asList(new Rule[]{new Size(0, Integer.MAX_VALUE)}), new Tag[]{Tag.Instance}), RuleFactory.component("Enumeration", Arrays.asList(new Rule[]{new Size(0, Integer.MAX_VALUE)}), new Tag[]{Tag.Instance}), RuleFactory.component("Range", Arrays.asList(new Rule[]{new Size(0, Integer.MAX_VALUE)}), new Tag[]{Tag.Instance})}).assume(new Assumption[]{RuleFactory.stashNodeName("")}).doc("", "sezzet.sezzet", 0, ""));
		// Each loader is a static nested class, so it receives this instance as an argument to
		// reach the inherited builder methods; definitions cross-reference one another only by
		// name strings, such as "Range" in Feature.Numeric or "SearchSpace" in Feature.Text.
		SubjectLoader.load(this);
		StoreScaleLoader.load(this);
		GroupLoader.load(this);
		FeatureLoader.load(this);
		CategoryLoader.load(this);
		SearchSpaceLoader.load(this);
		EnumerationLoader.load(this);
		RangeLoader.load(this);
	}

	/**
	 * Returns the same name as the class; any code that looks up this language by name depends on
	 * this string staying unchanged.
	 */
	public String languageName() {
		return "Sezzet";
	}

	/**
	 * Fixed to English whatever the default locale of the running JVM is.
	 */
	public Locale locale() {
		return Locale.ENGLISH;
	}

	/**
	 * Fixed to true, matching the Terminal tag placed on every parameter registered below.
	 */
	public boolean isTerminalLanguage() {
		return true;
	}

	/**
	 * Names the language this one is defined on top of, as a plain string rather than a reference.
	 */
	public String metaLanguage() {
		return "Proteo";
	}

	/**
	 * Registers Group, which may appear at the root and inside another Group.
	 */
	private static class GroupLoader {

		private static void load(Sezzet sezzet) {
			// Group lists itself as a component with Size(0, Integer.MAX_VALUE), so groups can
			// nest to any depth. Both component counts may be zero, so an empty Group is valid.
			// Group has no parameters, only child Groups and Features.
			sezzet.def("Group").with(sezzet.context(new String[]{"Concept", "MetaConcept"}).has(new Constraint[]{RuleFactory.component("Group", Arrays.asList(new Rule[]{new Size(0, Integer.MAX_VALUE)}), new Tag[]{Tag.Instance}), RuleFactory.component("Feature", Arrays.asList(new Rule[]{new Size(0, Integer.MAX_VALUE)}), new Tag[]{Tag.Instance})}).assume(new Assumption[]{RuleFactory.stashNodeName("Group"), RuleFactory.isInstance()}).doc("io.intino.sezzet.model.graph.Group", "Model.tara", 9, ""));
		}
	}

	private static class SearchSpaceLoader {

		private static void load(Sezzet sezzet) {
			// A SearchSpace needs exactly one resource parameter "file" at position 0. It may have
			// one optional "prefix" string at position 1. At position 2 it takes any number of
			// "values" strings, including none; that parameter is tagged Reactive and carries a
			// NativeRule whose name, signature and import list are all empty. The position numbers
			// follow declaration order, so reordering the parameters means renumbering them.
			sezzet.def("SearchSpace").with(sezzet.context(new String[]{"Concept", "MetaConcept"}).has(new Constraint[]{RuleFactory.parameter("file", Primitive.RESOURCE, "", new Size(1, 1), 0, "io.intino.sezzet.model.graph", null, new Tag[]{Tag.Terminal}), RuleFactory.parameter("prefix", Primitive.STRING, "", new Size(0, 1), 1, "io.intino.sezzet.model.graph", null, new Tag[]{Tag.Terminal}), RuleFactory.parameter("values", Primitive.STRING, "", new Size(0, Integer.MAX_VALUE), 2, "io.intino.sezzet.model.graph", new NativeRule("", "", Arrays.asList(new String[0])), new Tag[]{Tag.Reactive, Tag.Terminal})}).assume(new Assumption[]{RuleFactory.stashNodeName("SearchSpace"), RuleFactory.isInstance()}).doc("io.intino.sezzet.model.graph.SearchSpace", "Model.tara", 48, ""));
		}
	}

	private static class StoreScaleLoader {

		private static void load(Sezzet sezzet) {
			// "scale" is a required Word, and WordRule limits it to exactly the four names Year,
			// Month, Day and Hour. Adding another granularity means extending that list.
			sezzet.def("StoreScale").with(sezzet.context(new String[]{"Concept", "MetaConcept"}).has(new Constraint[]{RuleFactory.parameter("scale", Primitive.WORD, "", new Size(1, 1), 0, "io.intino.sezzet.model.graph", new WordRule(Arrays.asList(new String[]{"Year", "Month", "Day", "Hour"})), new Tag[]{Tag.Terminal})}).assume(new Assumption[]{RuleFactory.stashNodeName("StoreScale"), RuleFactory.isInstance()}).doc("io.intino.sezzet.model.graph.StoreScale", "Model.tara", 6, ""));
		}
	}

	private static class SubjectLoader {

		private static void load(Sezzet sezzet) {
			// Subject carries a single required string "value" and has no components; the root
			// accepts exactly one Subject.
			sezzet.def("Subject").with(sezzet.context(new String[]{"Concept", "MetaConcept"}).has(new Constraint[]{RuleFactory.parameter("value", Primitive.STRING, "", new Size(1, 1), 0, "io.intino.sezzet.model.graph", null, new Tag[]{Tag.Terminal})}).assume(new Assumption[]{RuleFactory.stashNodeName("Subject"), RuleFactory.isInstance()}).doc("io.intino.sezzet.model.graph.Subject", "Model.tara", 3, ""));
		}
	}

	private static class CategoryLoader {

		private static void load(Sezzet sezzet) {
			// A Category needs a "label" and may have one "alias". The optional "alterValues"
			// parameter is a reference, and its ReferenceRule only accepts nodes of type
			// Category.Composite. The inline Category.Composite aspect holds zero or more Category
			// components, and this is how categories nest under one another. isComponent is
			// assumed here, and the root never lists Category.
			sezzet.def("Category").with(sezzet.context(new String[]{"Concept", "MetaConcept"}).has(new Constraint[]{RuleFactory.parameter("label", Primitive.STRING, "", new Size(1, 1), 0, "io.intino.sezzet.model.graph", null, new Tag[]{Tag.Terminal}), RuleFactory.parameter("alias", Primitive.STRING, "", new Size(0, 1), 1, "io.intino.sezzet.model.graph", null, new Tag[]{Tag.Terminal}), RuleFactory.parameter("alterValues", "Category.Composite", "", new Size(0, 1), 2, "io.intino.sezzet.model.graph", new ReferenceRule(Arrays.asList(new String[]{"Category.Composite"})), new Tag[]{Tag.Terminal}), RuleFactory.aspect("Category.Composite", true, false, new String[0], new String[0]).has(new Constraint[]{RuleFactory.component("Category", Arrays.asList(new Rule[]{new Size(0, Integer.MAX_VALUE)}), new Tag[]{Tag.Component, Tag.Instance})})}).assume(new Assumption[]{RuleFactory.stashNodeName("Category"), RuleFactory.isComponent(), RuleFactory.isInstance()}).doc("io.intino.sezzet.model.graph.Category", "Model.tara", 40, ""));
			// Registers Category.Composite again as a standalone Aspect definition with the same
			// Category component constraint as the inline aspect above, so the two must be edited
			// together. The name given to stashNodeName uses "$" as the separator, matching the
			// doc class name, while the def name uses ".".
			sezzet.def("Category.Composite").with(sezzet.context(new String[]{"Aspect"}).has(new Constraint[]{RuleFactory.component("Category", Arrays.asList(new Rule[]{new Size(0, Integer.MAX_VALUE)}), new Tag[]{Tag.Component, Tag.Instance})}).assume(new Assumption[]{RuleFactory.stashNodeName("Category$Composite"), RuleFactory.isInstance(), RuleFactory.isTerminal()}).doc("io.intino.sezzet.model.graph.Category$Composite", "Model.tara", 45, ""));
		}
	}

	private static class RangeLoader {

		private static void load(Sezzet sezzet) {
			// A Range needs "from", "to" and "stepSize" as doubles at positions 0 to 2. The
			// integer "decimals" at position 3 is optional and carries an empty NativeRule. Any
			// number of Range.Step children is allowed, including none. The component is listed
			// before the parameters, but parameter positions are numbered separately starting at
			// 0.
			sezzet.def("Range").with(sezzet.context(new String[]{"Concept", "MetaConcept"}).has(new Constraint[]{RuleFactory.component("Range.Step", Arrays.asList(new Rule[]{new Size(0, Integer.MAX_VALUE)}), new Tag[]{Tag.Instance}), RuleFactory.parameter("from", Primitive.DOUBLE, "", new Size(1, 1), 0, "io.intino.sezzet.model.graph", null, new Tag[]{Tag.Terminal}), RuleFactory.parameter("to", Primitive.DOUBLE, "", new Size(1, 1), 1, "io.intino.sezzet.model.graph", null, new Tag[]{Tag.Terminal}), RuleFactory.parameter("stepSize", Primitive.DOUBLE, "", new Size(1, 1), 2, "io.intino.sezzet.model.graph", null, new Tag[]{Tag.Terminal}), RuleFactory.parameter("decimals", Primitive.INTEGER, "", new Size(0, 1), 3, "io.intino.sezzet.model.graph", new NativeRule("", "", Arrays.asList(new String[0])), new Tag[]{Tag.Terminal})}).assume(new Assumption[]{RuleFactory.stashNodeName("Range"), RuleFactory.isInstance()}).doc("io.intino.sezzet.model.graph.Range", "Model.tara", 57, ""));
			// Each Range.Step needs all three doubles "value", "from" and "to". Its context lists
			// Concept and MetaConcept, just like a top-level definition, rather than naming Range.
			sezzet.def("Range.Step").with(sezzet.context(new String[]{"Concept", "MetaConcept"}).has(new Constraint[]{RuleFactory.parameter("value", Primitive.DOUBLE, "", new Size(1, 1), 0, "io.intino.sezzet.model.graph", null, new Tag[]{Tag.Terminal}), RuleFactory.parameter("from", Primitive.DOUBLE, "", new Size(1, 1), 1, "io.intino.sezzet.model.graph", null, new Tag[]{Tag.Terminal}), RuleFactory.parameter("to", Primitive.DOUBLE, "", new Size(1, 1), 2, "io.intino.sezzet.model.graph", null, new Tag[]{Tag.Terminal})}).assume(new Assumption[]{RuleFactory.stashNodeName("Range$Step"), RuleFactory.isInstance()}).doc("io.intino.sezzet.model.graph.Range$Step", "Model.tara", 62, ""));
		}
	}

	private static class EnumerationLoader {

		private static void load(Sezzet sezzet) {
			// An Enumeration requires at least one Category, since Size(1, Integer.MAX_VALUE) has
			// a lower bound of 1, so an empty Enumeration fails validation. The optional
			// "leafCategories" parameter is a function. Its NativeRule gives an interface name,
			// the method signature "public Category[] leafCategories()", and an import line for
			// the Category type used in that signature.
			sezzet.def("Enumeration").with(sezzet.context(new String[]{"Concept", "MetaConcept"}).has(new Constraint[]{RuleFactory.component("Category", Arrays.asList(new Rule[]{new Size(1, Integer.MAX_VALUE)}), new Tag[]{Tag.Component, Tag.Instance}), RuleFactory.parameter("leafCategories", Primitive.FUNCTION, "", new Size(0, 1), 0, "io.intino.sezzet.model.graph", new NativeRule("LeafCategories", "public Category[] leafCategories()", Arrays.asList(new String[]{"import io.intino.sezzet.model.graph.Category;"})), new Tag[]{Tag.Terminal})}).assume(new Assumption[]{RuleFactory.stashNodeName("Enumeration"), RuleFactory.isInstance()}).doc("io.intino.sezzet.model.graph.Enumeration", "Model.tara", 53, ""));
		}
	}

	private static class FeatureLoader {

		private static void load(Sezzet sezzet) {
			// A Feature requires "abbreviation" and "description", may have one "origin", and may
			// hold any number of Feature.Variable children. Seven aspects are declared inline. In
			// the parameters of Enumerate, Text and Numeric, the third argument is the aspect's
			// short name, while the Feature's own parameters pass "". The remaining four aspects
			// carry no constraints.
			sezzet.def("Feature").with(sezzet.context(new String[]{"Concept", "MetaConcept"}).has(new Constraint[]{RuleFactory.component("Feature.Variable", Arrays.asList(new Rule[]{new Size(0, Integer.MAX_VALUE)}), new Tag[]{Tag.Instance}), RuleFactory.parameter("abbreviation", Primitive.STRING, "", new Size(1, 1), 0, "io.intino.sezzet.model.graph", null, new Tag[]{Tag.Terminal}), RuleFactory.parameter("description", Primitive.STRING, "", new Size(1, 1), 1, "io.intino.sezzet.model.graph", null, new Tag[]{Tag.Terminal}), RuleFactory.parameter("origin", Primitive.STRING, "", new Size(0, 1), 2, "io.intino.sezzet.model.graph", null, new Tag[]{Tag.Terminal}), RuleFactory.aspect("Feature.Enumerate", true, false, new String[0], new String[0]).has(new Constraint[]{RuleFactory.parameter("enumeration", "Enumeration", "Enumerate", new Size(1, 1), 0, "io.intino.sezzet.model.graph", new ReferenceRule(Arrays.asList(new String[]{"Enumeration"})), new Tag[]{Tag.Terminal})}), RuleFactory.aspect("Feature.Text", true, false, new String[0], new String[0]).has(new Constraint[]{RuleFactory.parameter("spaces", "SearchSpace", "Text", new Size(1, Integer.MAX_VALUE), 0, "io.intino.sezzet.model.graph", new ReferenceRule(Arrays.asList(new String[]{"SearchSpace"})), new Tag[]{Tag.Terminal}), RuleFactory.parameter("suggestions", Primitive.STRING, "Text", new Size(0, Integer.MAX_VALUE), 1, "io.intino.sezzet.model.graph", null, new Tag[]{Tag.Terminal}), RuleFactory.parameter("values", Primitive.FUNCTION, "Text", new Size(0, 1), 2, "io.intino.sezzet.model.graph", new NativeRule("SearchSpaceValuesLoader", "public List<String> values(String... prefixes)", Arrays.asList(new String[]{"import java.util.List;"})), new Tag[]{Tag.Terminal})}), RuleFactory.aspect("Feature.Numeric", true, false, new String[0], new String[0]).has(new Constraint[]{RuleFactory.parameter("range", "Range", "Numeric", new Size(1, 1), 0, "io.intino.sezzet.model.graph", new ReferenceRule(Arrays.asList(new String[]{"Range"})), new Tag[]{Tag.Terminal}), RuleFactory.parameter("unit", Primitive.STRING, "Numeric", new Size(1, 1), 1, "io.intino.sezzet.model.graph", null, new Tag[]{Tag.Terminal}), RuleFactory.parameter("suggestions", Primitive.STRING, "Numeric", new Size(0, Integer.MAX_VALUE), 2, "io.intino.sezzet.model.graph", null, new Tag[]{Tag.Terminal})}), RuleFactory.aspect("Feature.Singleton", true, false, new String[0], new String[0]), RuleFactory.aspect("Feature.AllowNaS", true, false, new String[0], new String[0]), RuleFactory.aspect("Feature.AllowEmpty", true, false, new String[0], new String[0]), RuleFactory.aspect("Feature.Timeless", true, false, new String[0], new String[0])}).assume(new Assumption[]{RuleFactory.stashNodeName("Feature"), RuleFactory.isInstance()}).doc("io.intino.sezzet.model.graph.Feature", "Model.tara", 14, ""));
			// Each Feature.Variable needs a "code" string plus "min" and "max" doubles. Nothing
			// here checks that min is at most max.
			sezzet.def("Feature.Variable").with(sezzet.context(new String[]{"Concept", "MetaConcept"}).has(new Constraint[]{RuleFactory.parameter("code", Primitive.STRING, "", new Size(1, 1), 0, "io.intino.sezzet.model.graph", null, new Tag[]{Tag.Terminal}), RuleFactory.parameter("min", Primitive.DOUBLE, "", new Size(1, 1), 1, "io.intino.sezzet.model.graph", null, new Tag[]{Tag.Terminal}), RuleFactory.parameter("max", Primitive.DOUBLE, "", new Size(1, 1), 2, "io.intino.sezzet.model.graph", null, new Tag[]{Tag.Terminal})}).assume(new Assumption[]{RuleFactory.stashNodeName("Feature$Variable"), RuleFactory.isInstance()}).doc("io.intino.sezzet.model.graph.Feature$Variable", "Model.tara", 18, ""));
			// Repeats the Enumerate aspect's constraint from the Feature definition: exactly one
			// reference, accepted only if it names an Enumeration. The inline copy and this one
			// must stay identical.
			sezzet.def("Feature.Enumerate").with(sezzet.context(new String[]{"Aspect"}).has(new Constraint[]{RuleFactory.parameter("enumeration", "Enumeration", "Enumerate", new Size(1, 1), 0, "io.intino.sezzet.model.graph", new ReferenceRule(Arrays.asList(new String[]{"Enumeration"})), new Tag[]{Tag.Terminal})}).assume(new Assumption[]{RuleFactory.stashNodeName("Feature$Enumerate"), RuleFactory.isInstance(), RuleFactory.isTerminal()}).doc("io.intino.sezzet.model.graph.Feature$Enumerate", "Model.tara", 25, ""));
			// A Text aspect needs at least one SearchSpace reference in "spaces" and accepts any
			// number of "suggestions". Its optional "values" function is described by a NativeRule
			// that names an interface and gives the signature "public List<String>
			// values(String... prefixes)", plus the java.util.List import that signature needs.
			sezzet.def("Feature.Text").with(sezzet.context(new String[]{"Aspect"}).has(new Constraint[]{RuleFactory.parameter("spaces", "SearchSpace", "Text", new Size(1, Integer.MAX_VALUE), 0, "io.intino.sezzet.model.graph", new ReferenceRule(Arrays.asList(new String[]{"SearchSpace"})), new Tag[]{Tag.Terminal}), RuleFactory.parameter("suggestions", Primitive.STRING, "Text", new Size(0, Integer.MAX_VALUE), 1, "io.intino.sezzet.model.graph", null, new Tag[]{Tag.Terminal}), RuleFactory.parameter("values", Primitive.FUNCTION, "Text", new Size(0, 1), 2, "io.intino.sezzet.model.graph", new NativeRule("SearchSpaceValuesLoader", "public List<String> values(String... prefixes)", Arrays.asList(new String[]{"import java.util.List;"})), new Tag[]{Tag.Terminal})}).assume(new Assumption[]{RuleFactory.stashNodeName("Feature$Text"), RuleFactory.isInstance(), RuleFactory.isTerminal()}).doc("io.intino.sezzet.model.graph.Feature$Text", "Model.tara", 26, ""));
			// A Numeric aspect needs one Range reference and a "unit" string, with any number of
			// optional "suggestions". These are the same three parameters, at the same positions,
			// as in the inline Numeric aspect.
			sezzet.def("Feature.Numeric").with(sezzet.context(new String[]{"Aspect"}).has(new Constraint[]{RuleFactory.parameter("range", "Range", "Numeric", new Size(1, 1), 0, "io.intino.sezzet.model.graph", new ReferenceRule(Arrays.asList(new String[]{"Range"})), new Tag[]{Tag.Terminal}), RuleFactory.parameter("unit", Primitive.STRING, "Numeric", new Size(1, 1), 1, "io.intino.sezzet.model.graph", null, new Tag[]{Tag.Terminal}), RuleFactory.parameter("suggestions", Primitive.STRING, "Numeric", new Size(0, Integer.MAX_VALUE), 2, "io.intino.sezzet.model.graph", null, new Tag[]{Tag.Terminal})}).assume(new Assumption[]{RuleFactory.stashNodeName("Feature$Numeric"), RuleFactory.isInstance(), RuleFactory.isTerminal()}).doc("io.intino.sezzet.model.graph.Feature$Numeric", "Model.tara", 30, ""));
			// Singleton, AllowNaS, AllowEmpty and Timeless are registered with an empty Constraint
			// array. They take no parameters or components, so whether a Feature has them is the
			// only information they carry.
			sezzet.def("Feature.Singleton").with(sezzet.context(new String[]{"Aspect"}).has(new Constraint[0]).assume(new Assumption[]{RuleFactory.stashNodeName("Feature$Singleton"), RuleFactory.isInstance(), RuleFactory.isTerminal()}).doc("io.intino.sezzet.model.graph.Feature$Singleton", "Model.tara", 34, ""));
			sezzet.def("Feature.AllowNaS").with(sezzet.context(new String[]{"Aspect"}).has(new Constraint[0]).assume(new Assumption[]{RuleFactory.stashNodeName("Feature$AllowNaS"), RuleFactory.isInstance(), RuleFactory.isTerminal()}).doc("io.intino.sezzet.model.graph.Feature$AllowNaS", "Model.tara", 36, ""));
			sezzet.def("Feature.AllowEmpty").with(sezzet.context(new String[]{"Aspect"}).has(new Constraint[0]).assume(new Assumption[]{RuleFactory.stashNodeName("Feature$AllowEmpty"), RuleFactory.isInstance(), RuleFactory.isTerminal()}).doc("io.intino.sezzet.model.graph.Feature$AllowEmpty", "Model.tara", 37, ""));
			sezzet.def("Feature.Timeless").with(sezzet.context(new String[]{"Aspect"}).has(new Constraint[0]).assume(new Assumption[]{RuleFactory.stashNodeName("Feature$Timeless"), RuleFactory.isInstance(), RuleFactory.isTerminal()}).doc("io.intino.sezzet.model.graph.Feature$Timeless", "Model.tara", 38, ""));
		}
	}
}
