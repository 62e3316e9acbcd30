/*
 * Formats a right-only entry as a Replayed line, returning an empty string only when the key
 * equals an ignore entry exactly rather than containing it.
 */
package com.paytm.comparator.rules;

public class FileWritingRuleRightEntries implements ComparisonFileWritingRule {

    @Override
    public String whatToWrite(String key, Object value) {
        if (keysToIgnore.contains(key)) {
            return "";
        } else {
            return "Replayed-" + key + ": " + value;
        }
    }
}
