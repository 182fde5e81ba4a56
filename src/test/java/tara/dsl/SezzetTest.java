/*
 * Checks that Sezzet reports its name, locale, terminal flag and meta language. It also checks
 * that its catalog registers every definition, including the empty-named root, along with the
 * types, generated class, source file, line, constraint count and assumption count of a sample.
 */
package tara.dsl;

import io.intino.magritte.dsl.Tara;
import org.junit.jupiter.api.Test;

import java.util.List;
import java.util.Locale;
import java.util.Set;

import static org.junit.jupiter.api.Assertions.*;

class SezzetTest {

	@Test
	void identity() {
		Sezzet sezzet = new Sezzet();
		assertEquals("Sezzet", sezzet.languageName());
		assertEquals(Locale.ENGLISH, sezzet.locale());
		assertTrue(sezzet.isTerminalLanguage());
		assertEquals("Proteo", sezzet.metaLanguage());
	}

	@Test
	void catalogHoldsEveryDefinition() {
		Sezzet sezzet = new Sezzet();
		// The key set must match exactly, so adding or removing a definition breaks this test.
		assertEquals(Set.of("", "Subject", "StoreScale", "Group", "Feature", "Feature.Variable", "Feature.Enumerate",
				"Feature.Text", "Feature.Numeric", "Feature.Singleton", "Feature.AllowNaS", "Feature.AllowEmpty", "Feature.Timeless",
				"Category", "Category.Composite", "SearchSpace", "Enumeration", "Range", "Range.Step"), sezzet.catalog().keySet());
		Tara.Context step = sezzet.catalog().get("Range.Step");
		assertEquals(List.of("Concept", "MetaConcept"), step.types);
		// layer holds the generated class name, where a nested definition uses a dollar sign.
		assertEquals("io.intino.sezzet.model.graph.Range$Step", step.layer);
		assertEquals("Model.tara", step.file);
		// file and line are where the definition is written in its source file.
		assertEquals(62, step.line);
		assertEquals(3, step.constraints.size());
		assertEquals(2, step.assumptions.size());
		Tara.Context numeric = sezzet.catalog().get("Feature.Numeric");
		assertEquals(List.of("Aspect"), numeric.types);
		// Feature.Numeric has three assumptions, which match the stash name and the Instance and
		// Terminal tags that ModelCheckTest sees on a Numeric node.
		assertEquals(3, numeric.assumptions.size());
		// The root definition is documented in a different file from Range.Step.
		assertEquals("sezzet.sezzet", sezzet.catalog().get("").file);
	}
}
