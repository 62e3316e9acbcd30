package com.paytm.utils;

import java.util.ArrayList;
import java.util.List;

/*
 * This class is for getting the list of JsonPath queries whose nodes are compared
 */
public class JsonPathQueriesProvider {

	/**
	 * Splits jsonPathQueries on commas, trims each query and drops blanks. An empty list means
	 * that whole bodies are compared.
	 */
	public static List<String> getJsonPathQueries() {
		List<String> queries = new ArrayList<String>();
		String value = ConfigReader.getValue("jsonPathQueries");
		for (String query : value.split(",")) {
			if (!query.trim().isEmpty())
				queries.add(query.trim());
		}
		return queries;
	}
}
