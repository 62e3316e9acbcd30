package com.paytm.comparator.rules;

import com.google.common.collect.MapDifference;
import com.google.common.collect.Maps;
import com.paytm.utils.Comparator;
import com.paytm.utils.ConfigReader;

import java.util.HashMap;

/**
 * Reports a difference unless every key in the examined categories contains one of the ignore
 * substrings.
 */
public class DiffChecker_BaseRule implements ComparisonDiffChecker {

    @Override
    public boolean shouldMarkAsDifference(Comparator comparator , MapDifference<String, Object> difference , String leftJson , String rightJson) {

        // The categories are examined in turn, differing entries first, then left-only, then
        // right-only; a later one is reached only when every key of the earlier ones is ignored.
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

                // Every differing key is ignored, so the keys on one side only decide.
                return shouldMarkAsDifference(comparator, Maps.difference(difference.entriesOnlyOnLeft(), difference.entriesOnlyOnRight()), leftJson, rightJson);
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

                // Every left-only key is ignored, so the right-only keys decide.
                return shouldMarkAsDifference(comparator, Maps.difference(new HashMap<String, Object>(), difference.entriesOnlyOnRight()), leftJson, rightJson);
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
