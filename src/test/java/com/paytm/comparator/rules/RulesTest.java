/*
 * Tests the comparison rules on JSON bodies that are flattened and diffed exactly as in
 * difference. baseRule and storeFront ask a diff checker whether a MapDifference counts as a
 * difference, and the file-writing rules are checked for the line each one produces. The static
 * block runs when the test class initialises, before any test touches a rule class, so "price" and
 * "meta" are already the ignored keys. Each case that needs shouldIgnoreNewKeys sets it as a
 * system property, which ConfigReader.getValue prefers over the file, and clears it in finally so
 * later cases see the file's value again.
 */
package com.paytm.comparator.rules;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.common.collect.MapDifference;
import com.google.common.collect.Maps;
import com.paytm.utils.Comparator;
import com.paytm.utils.FlatMapUtil;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class RulesTest {

	static {
		// DiffIgnoreKeys reads it once, when it loads
		System.setProperty("keysToIgnore", "price, meta");
	}

	/**
	 * JUnit gives each test a fresh directory, so the first comparison file written there is
	 * ComparisonResult_1.txt.
	 */
	@TempDir
	Path dir;

	// Flattened and compared as Comparator does
	static MapDifference<String, Object> difference(String leftJson, String rightJson) throws Exception {
		ObjectMapper mapper = new ObjectMapper();
		TypeReference<Map<String, Object>> type = new TypeReference<Map<String, Object>>() {};
		// Maps.difference sorts the flat keys into left-only, right-only and differing entries;
		// for example {"a":1,"price":1} against {"a":2,"price":2} gives two differing entries, a
		// and price.
		return Maps.difference(FlatMapUtil.flatten(mapper.readValue(leftJson, type)), FlatMapUtil.flatten(mapper.readValue(rightJson, type)));
	}

	static boolean baseRule(String leftJson, String rightJson) throws Exception {
		// The base rule is given no Comparator, so these cases only exercise decisions that are
		// made from the difference and the two bodies.
		return new DiffChecker_BaseRule().shouldMarkAsDifference(null, difference(leftJson, rightJson), leftJson, rightJson);
	}

	@Test
	void baseRuleIgnoresKeysBySubstringAndNewKeysBySetting() throws Exception {
		// The flattened key items.0.price.mrp contains "price", so this differing entry is ignored
		// even though it is nested.
		assertFalse(baseRule("{\"items\":[{\"price\":{\"mrp\":1}}]}", "{\"items\":[{\"price\":{\"mrp\":2}}]}"));
		assertTrue(baseRule("{\"a\":1,\"price\":1}", "{\"a\":2,\"price\":2}"));
		// The only entry is the left-only meta.v, which is ignored, so nothing is left to mark.
		assertFalse(baseRule("{\"meta\":{\"v\":1}}", "{}"));
		assertTrue(baseRule("{\"b\":1}", "{}"));
		assertTrue(baseRule("{}", "{\"c\":1}"));
		assertTrue(baseRule("{\"price\":1,\"b\":1}", "{\"price\":2}"), "ignored differences leave the left-only keys to decide");
		assertTrue(baseRule("{\"meta\":1}", "{\"c\":1}"), "ignored left-only keys leave the right-only keys to decide");
		// Mixed-case "Yes" is accepted because shouldIgnoreNewKeys compares without regard to
		// case.
		System.setProperty("shouldIgnoreNewKeys", "Yes");
		try {
			assertFalse(baseRule("{}", "{\"c\":1}"));
			// price is ignored as a differing key and c is ignored as a new key, so nothing is
			// marked.
			assertFalse(baseRule("{\"price\":1}", "{\"price\":2,\"c\":1}"));
			// Flattening keeps {} as the value of b while the right side has b.c, so b is a
			// left-only key, which the new-keys setting does not cover.
			assertTrue(baseRule("{\"b\":{}}", "{\"b\":{\"c\":1}}"), "an empty object stays a key of its own");
		} finally {
			System.clearProperty("shouldIgnoreNewKeys");
		}
	}

	@Test
	void fileWritingRulesLeaveIgnoredKeysOut() throws Exception {
		// An empty string means that nothing is written for the key.
		assertEquals("", new FileWritingRuleLeftEntries().whatToWrite("items.0.price", 1));
		assertEquals("Original- b : 2", new FileWritingRuleLeftEntries().whatToWrite("b", 2));
		assertEquals("", new FileWritingRuleRightEntries().whatToWrite("price", 1));
		// The right-entries rule is expected to drop only the bare key price and to write the
		// nested items.0.price in the form "Replayed-key: value".
		assertEquals("Replayed-items.0.price: 1", new FileWritingRuleRightEntries().whatToWrite("items.0.price", 1));
		MapDifference<String, Object> difference = difference("{\"meta\":{\"v\":1},\"a\":1}", "{\"meta\":{\"v\":2},\"a\":2}");
		assertEquals("", new FileWritingRuleDiff().whatToWriteInCaseOfDiff("meta.v", difference.entriesDiffering().get("meta.v")));
		// A differing entry is written as "Diff- key : (left, right)".
		assertEquals("Diff- a : (1, 2)", new FileWritingRuleDiff().whatToWriteInCaseOfDiff("a", difference.entriesDiffering().get("a")));
	}

	boolean storeFront(Comparator comparator, String leftItems, String rightItems, String leftRest, String rightRest) throws Exception {
		// The items go inside data.items, while leftRest and rightRest add top-level keys and must
		// start with a comma; for example ",\"page\":1" gives {"data":{"items":[...]},"page":1}.
		String leftJson = "{\"data\":{\"items\":[" + leftItems + "]}" + leftRest + "}";
		String rightJson = "{\"data\":{\"items\":[" + rightItems + "]}" + rightRest + "}";
		return new DiffChecker_StoreFront().shouldMarkAsDifference(comparator, difference(leftJson, rightJson), leftJson, rightJson);
	}

	boolean storeFront(Comparator comparator, String leftItems, String rightItems) throws Exception {
		return storeFront(comparator, leftItems, rightItems, "", "");
	}

	@Test
	void storeFrontJudgesDifferingIdsBySource() throws Exception {
		// Only the output directory is given; every other collaborator is null.
		Comparator comparator = new Comparator(dir.toString(), null, null, null, null, null, null);
		// The ids differ, but the left item comes from midgar and the right one from catalog, so
		// this case is ignored and counted (checked at the end).
		assertFalse(storeFront(comparator, "{\"id\":1,\"source\":\"midgar\"}", "{\"id\":2,\"source\":\"catalog\"}"));
		assertFalse(storeFront(comparator, "{\"id\":1,\"source\":\"midgar\"}", "{\"id\":2,\"source\":\"midgar\"}"));
		// The ids differ and both items come from catalog, so the case is marked and logged as a
		// Diff.
		assertTrue(storeFront(comparator, "{\"id\":1,\"source\":\"catalog\"}", "{\"id\":2,\"source\":\"catalog\"}"));
		assertTrue(storeFront(comparator, "{\"id\":1,\"source\":\"catalog\"}", "{\"id\":2,\"source\":\"midgar\"}"));
		// Both items come from midgar, but name goes from null to "x", so the case is still
		// marked.
		assertTrue(storeFront(comparator, "{\"id\":1,\"source\":\"midgar\",\"name\":null}", "{\"id\":2,\"source\":\"midgar\",\"name\":\"x\"}"));
		// The id is the same, so the differing source and name are ignored.
		assertFalse(storeFront(comparator, "{\"id\":1,\"source\":\"midgar\",\"name\":\"a\"}", "{\"id\":1,\"source\":\"catalog\",\"name\":\"b\"}"));
		// The extra left item with id 3 is reported as missing in Pre Prod.
		assertTrue(storeFront(comparator, "{\"id\":1,\"source\":\"catalog\"},{\"id\":3,\"source\":\"catalog\"}", "{\"id\":1,\"source\":\"catalog\"}"));

		String comparison = Files.readString(dir.resolve("ComparisonResult_1.txt"));
		assertTrue(comparison.contains("Ignoring the diff (Prod -> ID = 1 , Source = midgar) (Pre Prod -> ID = 2 , Source = catalog)"));
		assertTrue(comparison.contains("Count (Prod response from midgar and Pre-Prod from Catalog when item ids are different) = 1"));
		assertTrue(comparison.contains("Diff -- (Prod -> ID = 1 , Source = catalog) (Pre Prod -> ID = 2 , Source = catalog)"));
		assertTrue(comparison.contains("Ignoring the difference in source as item id is same  ( midgar,catalog )"));
		assertTrue(comparison.contains("Diff -- (Prod -> ID = 3) missing in Pre Prod"));
	}

	@Test
	void storeFrontJudgesKeysOutsideTheItems() throws Exception {
		Comparator comparator = new Comparator(dir.toString(), null, null, null, null, null, null);
		String item = "{\"id\":1,\"source\":\"catalog\"}";
		// These three cases cover a differing, a left-only and a right-only top-level key, and
		// each one is marked.
		assertTrue(storeFront(comparator, item, item, ",\"page\":1", ",\"page\":2"));
		assertTrue(storeFront(comparator, item, item, ",\"page\":1", ""));
		assertTrue(storeFront(comparator, item, item, "", ",\"page\":1"));
		String midgarItem = "{\"id\":2,\"source\":\"midgar\"}";
		assertTrue(storeFront(comparator, midgarItem, item, ",\"page\":1", ""), "ignored item differences leave the left-only keys to decide");
		System.setProperty("shouldIgnoreNewKeys", "true");
		try {
			assertFalse(storeFront(comparator, item, item, "", ",\"page\":1"));
			// Both items come from catalog and their ids differ, so the case stays marked even
			// though the new key page is ignored.
			assertTrue(storeFront(comparator, "{\"id\":2,\"source\":\"catalog\"}", item, "", ",\"page\":1"), "ignored new keys keep the items' difference");
		} finally {
			System.clearProperty("shouldIgnoreNewKeys");
		}
	}
}
