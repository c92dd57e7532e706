/*
 * Wraps whole-file text reads and writes so that I/O failures are logged and reported through the
 * return value, null or false, rather than thrown. Callers must check that value.
 */
package org.garvenex.kison.utils;

import java.io.FileWriter;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.apache.log4j.Logger;

/**
 * Helpers to read and write the text files that the parsers and exporters use.
 *
 */
public class FileUtils {

	/** The logger that will handle messages */
	protected final static Logger logger = Logger.getLogger(FileUtils.class);

	/**
	 * Reads a whole text file.
	 * @param filename The path where the file is located
	 * @return The contents of the file, or null if it could not be read
	 */
	public static String readTextFile(String filename) {
		try {
			// No charset is given, so the bytes are decoded with the platform default charset.
			return new String(Files.readAllBytes(Paths.get(filename)));
		}
		catch(IOException e) {
			logger.error(new StringBuilder("Could not read ").append(filename).append(": ").append(e).toString());
			return null;
		}
	}

	/**
	 * Writes text to a file.
	 * @param data The text to write
	 * @param filename The path where the file will be located
	 * @param append Whether the text is added at the end of the file instead of replacing it
	 * @return Whether the text was written or not
	 */
	public static boolean writeFile(String data, String filename, boolean append) {
		// try-with-resources closes the writer whether write succeeds or throws. With append
		// false, an existing file is truncated first.
		try (FileWriter writer = new FileWriter(filename, append)) {
			writer.write(data);
			return true;
		}
		catch(IOException e) {
			logger.error(new StringBuilder("Could not write ").append(filename).append(": ").append(e).toString());
			return false;
		}
	}
}
