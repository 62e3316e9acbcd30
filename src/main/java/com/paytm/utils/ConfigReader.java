package com.paytm.utils;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/*
 * This class is for reading the settings from the config file
 */
public class ConfigReader {

	// The path is relative to the working directory, so the program runs from the project root.
	private static final String CONFIG_FILE_PATH = "./src/main/resources/config.properties";

	private static Properties properties = new Properties();

	static {
		try (InputStream in = new FileInputStream(CONFIG_FILE_PATH)) {
			properties.load(in);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * A JVM system property of the same name wins over the file. A missing key gives null.
	 */
	public static String getValue(String key) {
		return System.getProperty(key, properties.getProperty(key));
	}

	/**
	 * True only for "true" or "yes" in any case; a missing key or any other value gives false.
	 */
	public static boolean shouldIgnoreNewKeys() {
		String value = getValue("shouldIgnoreNewKeys");
		return value != null && (value.equalsIgnoreCase("true") || value.equalsIgnoreCase("yes"));
	}
}
