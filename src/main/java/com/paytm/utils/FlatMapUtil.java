package com.paytm.utils;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/*
 * This class is for flattening a nested JSON map to one level
 */
public class FlatMapUtil {

	/**
	 * Keys are joined with "." and list items are keyed by their index, so
	 * {"items":[{"price":{"mrp":1}}]} gives "items.0.price.mrp" = 1. Null values are kept, and an
	 * empty map or list stays the value of its own key.
	 */
	public static Map<String, Object> flatten(Map<String, Object> map) {
		Map<String, Object> flatMap = new LinkedHashMap<String, Object>();
		for (Map.Entry<String, Object> entry : map.entrySet()) {
			flatten(entry.getKey(), entry.getValue(), flatMap);
		}
		return flatMap;
	}

	private static void flatten(String key, Object value, Map<String, Object> flatMap) {
		if (value instanceof Map && !((Map<?, ?>) value).isEmpty()) {
			for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
				flatten(key + "." + entry.getKey(), entry.getValue(), flatMap);
			}
		} else if (value instanceof List && !((List<?>) value).isEmpty()) {
			List<?> list = (List<?>) value;
			for (int i = 0; i < list.size(); i++) {
				flatten(key + "." + i, list.get(i), flatMap);
			}
		} else {
			flatMap.put(key, value);
		}
	}
}
