/*
 * Formats a left-only entry as an Original line, or returns an empty string when the key contains
 * any ignore substring, so an empty ignore list writes every entry.
 */
package com.paytm.comparator.rules;

public class FileWritingRuleLeftEntries implements ComparisonFileWritingRule {

    @Override
    public String whatToWrite(String key, Object value) {
        if(keysToIgnore.size() == 0) {
            return "Original- " + key + " : " + value;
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
                return "Original- " + key + " : " + value;
            }
        }
    }
}
