/*
 * Reads the Pajek-style text that NetExporter writes. The node count comes from the *Vertices
 * line, and the edges come from the adjacency lines after *Arcslist, added in file order.
 * parseFile keeps the text in parsedFile for parseEdges. An unread file, a missing count or a bad
 * number all give null.
 */
package org.garvenex.kison.parsers;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.log4j.Logger;
import org.garvenex.kison.interfaces.Parser;
import org.garvenex.kison.objects.SimpleIntGraph;
import org.garvenex.kison.utils.FileUtils;

/**
 * A parser for the Net (Pajek) format, as NetExporter writes it.
 *
 */
public class NetParser implements Parser {
	/** The logger that will handle messages */
	protected final static Logger logger = Logger.getLogger(Parser.class);

	/** A variable to store all the File contents. */
	protected String parsedFile;

	@Override
	public SimpleIntGraph parseFile(String filename) {
		logger.info("NetParser is selected!");
		parsedFile = FileUtils.readTextFile(filename); // We read the file and store it all
		SimpleIntGraph graph = parseEdges();
		return graph;
	}

	/**
	 * It adds all edges that are specified on the file.
	 * @return The generated graph, null if there was a problem parsing
	 */
	private SimpleIntGraph parseEdges() {
		try {
			// The number of nodes comes from the *Vertices line; the vertex lines are not needed
			Matcher verticesMatcher = Pattern.compile("\\*Vertices\\s+(\\d+)").matcher(parsedFile);
			// Without a count the graph cannot be sized, so parsing stops here with a logged error
			// instead of an exception.
			if (!verticesMatcher.find()) {
				logger.error("No *Vertices count found!");
				return null;
			}
			SimpleIntGraph graph = new SimpleIntGraph(Integer.parseInt(verticesMatcher.group(1)));

			// Each line after *Arcslist holds a source followed by its targets (0-based)
			int count = 0;
			// Only the first *Arcslist counts, and everything after it is read as arcs; with no
			// marker, the graph keeps its nodes but has no edges.
			int arcsStart = parsedFile.indexOf("*Arcslist");
			if (arcsStart >= 0) {
				for (String line : parsedFile.substring(arcsStart + "*Arcslist".length()).split("\\r?\\n")) {
					if (line.isBlank())
						continue;
					String[] fields = line.trim().split("\\s+");
					// A line with a source and no targets, such as "2" in NET, adds nothing, but
					// its first field must still parse as a number.
					int source = Integer.parseInt(fields[0]);
					for (int i=1; i<fields.length; i++) {
						// Node numbers are used as given, so an arc to a node at or above the
						// *Vertices count throws and the whole parse returns null.
						graph.addEdge(source, Integer.parseInt(fields[i]));
						count++;
					}
				}
			}
			logger.info(String.format("%d edges added!", count));
			return graph;
		}
		catch(Exception e) {
			e.printStackTrace();
		}
		return null;
	}
}
