/*
 * Contract that turns a key and its pair of differing values into text to write.
 */
package com.paytm.comparator.rules;

import com.google.common.collect.MapDifference;

public interface ComparisonFileWritingRule_Diff extends DiffIgnoreKeys {
    String whatToWriteInCaseOfDiff(String key, MapDifference.ValueDifference<Object> value);
}
