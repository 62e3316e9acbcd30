/*
 * Shares one ignore-key list with every implementing rule as an interface constant, read once when
 * the interface is initialized.
 */
package com.paytm.comparator.rules;

import com.paytm.utils.IgnoreKeysProvider;

import java.util.List;

public interface DiffIgnoreKeys {

    List<String> keysToIgnore = IgnoreKeysProvider.getKeys();

}
