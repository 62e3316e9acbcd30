/*
 * Formats a differing entry as a Diff line, or returns an empty string when the key contains any
 * ignore substring; with an empty list every key is written. Example: with ignore list [time], key
 * a.timestamp gives an empty string.
 */
package com.paytm.comparator.rules;

import com.google.common.collect.MapDifference;

public class FileWritingRuleDiff implements ComparisonFileWritingRule_Diff {

    @Override
    public String whatToWriteInCaseOfDiff(String key, MapDifference.ValueDifference<Object> value) {
        if(keysToIgnore.size() == 0) {
            return "Diff- " + key + " : " + value;
        } else {
            boolean shouldIgnore = false;
            for(String keyToIgnore : keysToIgnore) {
                if(key.contains(keyToIgnore)) {
                    shouldIgnore = true;
                    break;
                }
            }

            if(shouldIgnore) {
                return "";
            } else {
                return "Diff- " + key + " : " + value;
            }
        }
    }
}
