/*
 * Contract that turns a key and its value into text to write.
 */
package com.paytm.comparator.rules;

public interface ComparisonFileWritingRule extends DiffIgnoreKeys {
    String whatToWrite(String key, Object value);

}
