package org.garvenex.kison;

import org.garvenex.kison.exporters.GmlExporter;
import org.garvenex.kison.exporters.MetisExporter;
import org.garvenex.kison.exporters.NetExporter;
import org.garvenex.kison.exporters.TxtExporter;
import org.garvenex.kison.interfaces.Exporter;
import org.garvenex.kison.interfaces.Parser;
import org.garvenex.kison.objects.SimpleIntGraph;
import org.garvenex.kison.parsers.GmlParser;
import org.garvenex.kison.parsers.MetisParser;
import org.garvenex.kison.parsers.NetParser;
import org.garvenex.kison.parsers.TxtParser;

/**
 * An object that permits to convert from one network format to another. 
 *
 */
public class FileTypeConversor {

	/**
	 * Convert from one format to another
	 * @param from The type of file we want to convert from
	 * @param originFilename The route (path and filename) where the origin file is located
	 * @param to The type of file we want to convert to
	 * @param destinationFilename The route (path and filename) where the destination file will be located
	 * @return Whether the conversion has been successful or not
	 */
	public boolean convert(FileType from, String originFilename, FileType to, String destinationFilename) {
		// First, we parse the file
		SimpleIntGraph graph = null;
		// A null format throws NullPointerException when switched on, so a null from getFileType
		// must not be passed here. The parser variable declared in the GML case is in scope for
		// every later case because a switch body is one block.
		switch (from) {
			case GML:
				Parser parser = new GmlParser();
				graph = parser.parseFile(originFilename);
				break;
			case TXT:
				parser = new TxtParser();
				graph = parser.parseFile(originFilename);
				break;
			case NET:
				parser = new NetParser();
				graph = parser.parseFile(originFilename);
				break;
			case METIS:
				parser = new MetisParser();
				graph = parser.parseFile(originFilename);
				break;
		}
		// A failed parse stops here, before any exporter runs, so the destination file is never
		// written.
		if (graph == null) return false;

		// Second, we export it to the desired format
		boolean success = false;
		// Every FileType has a case in both switches; a value without one leaves graph null or
		// success false, and convert returns false.
		switch (to) {
			case GML:
				Exporter exporter = new GmlExporter();
				success = exporter.exportToFile(graph, destinationFilename);
				break;
			case TXT:
				exporter = new TxtExporter();
				success = exporter.exportToFile(graph, destinationFilename);
				break;
			case NET:
				exporter = new NetExporter();
				success = exporter.exportToFile(graph, destinationFilename);
				break;
			case METIS:
				exporter = new MetisExporter();
				success = exporter.exportToFile(graph, destinationFilename);
				break;
		}

		return success;
	}

	/**
	 * Converts a file from the command line. A wrong number of arguments, an unknown format or a
	 * failed conversion ends with a non-zero exit status.
	 * @param args The format and file to convert from, then the format and file to convert to
	 */
	public static void main(String[] args) {
		if (args.length != 4) {
			System.err.println("Usage: java -jar kison.jar <fromFormat> <originFile> <toFormat> <destinationFile>");
			System.exit(2);
		}
		FileTypeConversor conversor = new FileTypeConversor();
		FileType from = conversor.getFileType(args[0]);
		FileType to = conversor.getFileType(args[2]);
		if (from == null || to == null) {
			System.err.println(new StringBuilder("Unknown format ").append(from == null ? args[0] : args[2]).append(": use GML, TXT, NET or METIS").toString());
			System.exit(2);
		}
		if (!conversor.convert(from, args[1], to, args[3])) {
			System.err.println(new StringBuilder("Could not convert ").append(args[1]).append(" to ").append(args[3]).toString());
			System.exit(1);
		}
	}

	/**
	 * Given a string, it returns the FileType that maps that string
	 * @param extension The string containing the name of the FileType
	 * @return A FileType enum, or null if the string matches none
	 */
	protected FileType getFileType(String extension) {
		// Matching ignores case, so "gml", "Gml" and "GML" all give GML. A null extension throws
		// NullPointerException.
		if (extension.compareToIgnoreCase("GML") == 0) return FileType.GML;
		if (extension.compareToIgnoreCase("TXT") == 0) return FileType.TXT;
		if (extension.compareToIgnoreCase("NET") == 0) return FileType.NET;
		if (extension.compareToIgnoreCase("METIS") == 0) return FileType.METIS;
		return null;
	}

	/**
	 * An enum that maps the different file extensions available.
	 *
	 */
	public enum FileType {
		/**
		 * A new value needs a case in both switches of convert.
		 */
		GML, TXT, NET, METIS
	};
}
