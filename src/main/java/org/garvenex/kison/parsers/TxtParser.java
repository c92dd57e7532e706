/*
 * Reads an edge list with one pair of 0-based node numbers per line. Blank lines are skipped and
 * fields may be split by any whitespace. Since the file gives no node count, every edge is read
 * first, and the graph is sized from the highest number seen. An unread file, a malformed line or
 * a bad number gives null.
 */
package org.garvenex.kison.parsers;

import java.util.ArrayList;

import org.apache.log4j.Logger;
import org.garvenex.kison.interfaces.Parser;
import org.garvenex.kison.objects.SimpleIntGraph;
import org.garvenex.kison.utils.FileUtils;

/**
 * A parser for the TXT format: one "source target" line per edge, with 0-based nodes.
 *
 */
public class TxtParser implements Parser {
	/** The logger that will handle messages */
	protected final static Logger logger = Logger.getLogger(Parser.class);

	/** A variable to store all the File contents. */
	protected String parsedFile;

	@Override
	public SimpleIntGraph parseFile(String filename) {
		logger.info("TxtParser is selected!");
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
			// We first read every edge, since the number of nodes is the highest one read plus one
			ArrayList<int[]> edges = new ArrayList<int[]>();
			int numNodes = 0;
			for (String line : parsedFile.split("\\r?\\n")) {
				if (line.isBlank())
					continue;
				String[] fields = line.trim().split("\\s+");
				// "0 x" passes this check but fails in parseInt; either way the catch returns
				// null.
				if (fields.length != 2)
					throw new IllegalArgumentException(new StringBuilder("Not an edge: ").append(line).toString());
				int[] edge = {Integer.parseInt(fields[0]), Integer.parseInt(fields[1])};
				numNodes = Math.max(numNodes, Math.max(edge[0], edge[1]) + 1);
				edges.add(edge);
			}

			// Then, we add them in file order
			SimpleIntGraph graph = new SimpleIntGraph(numNodes);
			for (int[] edge : edges)
				graph.addEdge(edge[0], edge[1]);
			logger.info(String.format("%d edges added!", edges.size()));
			return graph;
		}
		catch(Exception e) {
			e.printStackTrace();
		}
		return null;
	}
}
