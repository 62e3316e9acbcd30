package com.paytm.utils;

import java.io.File;
import java.io.FilenameFilter;
import java.io.IOException;
import java.nio.file.Files;
import java.util.List;

/*
 * This class is for the file helpers shared by the report writers
 */
public class GeneralUtils {

	// Returns the largest number appended to the names of the matching files.
	public static int getLargestFileIndexInDirectory(String dirName, String filter) {
		File directory = new File(dirName);
		File[] files = directory.listFiles(new FilenameFilter() {
			@Override
			public boolean accept(File dir, String name) {
				if (name.startsWith(filter))
					return true;
				return false;
			}
		});
		int indexToReturn = 0;
		for (File currentFile : files) {
			String fileName = currentFile.getName();
			int currentFileIndex = Integer
					.parseInt(fileName.substring(fileName.lastIndexOf("_") + 1, fileName.lastIndexOf(".")));
			if (currentFileIndex > indexToReturn)
				indexToReturn = currentFileIndex;
		}
		return indexToReturn;
	}

	public static String readFileContent(String filePath) throws IOException {
		// Lines are rejoined with "\n", so the result always ends with a newline.
		List<String> content = Files.readAllLines(new File(filePath).toPath());
		StringBuffer buffer = new StringBuffer();
		content.stream().forEach(e -> {
			buffer.append(e + "\n");
		});
		return buffer.toString();
	}
}
