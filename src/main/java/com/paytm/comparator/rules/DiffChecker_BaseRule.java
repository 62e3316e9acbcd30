package com.paytm.comparator.rules;

import com.google.common.collect.MapDifference;
import com.paytm.utils.Comparator;
import com.paytm.utils.ConfigReader;

/**
 * Reports a difference unless every key in the examined category contains one of the ignore
 * substrings.
 */
public class DiffChecker_BaseRule implements ComparisonDiffChecker {

    @Override
    public boolean shouldMarkAsDifference(Comparator comparator , MapDifference<String, Object> difference , String leftJson , String rightJson) {

        // Only the first non-empty category is examined: differing entries first, then left-only,
        // then right-only.
        if(difference.entriesDiffering().size() > 0 ) {
            if(keysToIgnore.size() == 0) {
                return true;
            } else {
                boolean shouldIgnore = false;
                for(String key : difference.entriesDiffering().keySet()) {
                    shouldIgnore = false;
                    for(String keyToIgnore : keysToIgnore) {
                        // Substring match, not equality: ignoring "price" also skips
                        // "items.0.price.mrp".
                        if(key.contains(keyToIgnore)) {
                            shouldIgnore = true;
                            break;
                        }
                    }

                    if(!shouldIgnore) {
                        return true;
                    }
                }

                return false;
            }
        }
        else if(difference.entriesOnlyOnLeft().size() > 0) {
            if(keysToIgnore.size() == 0) {
                return true;
            } else {
                boolean shouldIgnore = false;
                for(String key : difference.entriesOnlyOnLeft().keySet()) {
                    shouldIgnore = false;
                    for(String keyToIgnore : keysToIgnore) {
                        if(key.contains(keyToIgnore)) {
                            shouldIgnore = true;
                            break;
                        }
                    }

                    if(!shouldIgnore) {
                        return true;
                    }
                }

                return false;
            }
        } else {
            if(difference.entriesOnlyOnRight().size() > 0) {

                // Ignore keys are not applied to right-only entries. The config flag alone decides
                // whether they count.
                if(ConfigReader.shouldIgnoreNewKeys()) {
                    return false;
                } else {
                    return true;
                }

            } else {
                return false;
            }
        }
    }
}
