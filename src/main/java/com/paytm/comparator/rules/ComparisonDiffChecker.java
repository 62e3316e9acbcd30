/*
 * Contract for rules that decide whether a computed map difference between two JSON strings should
 * count as a difference.
 */
package com.paytm.comparator.rules;

import com.google.common.collect.MapDifference;
import com.paytm.utils.Comparator;

public interface ComparisonDiffChecker extends DiffIgnoreKeys {

    boolean shouldMarkAsDifference(Comparator comparator, MapDifference<String, Object> difference, String leftJson, String rightJson);

}
