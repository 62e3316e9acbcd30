package com.paytm.utils;

import java.util.ArrayList;
import java.util.List;

/*
 * This class is for getting the list of key in JSON to be ignored while comparison 
 */
public class IgnoreKeysProvider {

	/**
	 * Splits keysToIgnore on commas, trims each key and drops blanks: "a, ,b" gives [a, b].
	 */
	public static List<String> getKeys() {
		List<String> keysToIgnore = new ArrayList<String>();
		String value = ConfigReader.getValue("keysToIgnore");
		for (String key : value.split(",")) {
			if (!key.trim().isEmpty())
				keysToIgnore.add(key.trim());
		}
		return keysToIgnore;
	}
}
