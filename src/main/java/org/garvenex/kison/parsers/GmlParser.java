/*
 * Reads GML text into a SimpleIntGraph in one pass over its tokens. The pass collects the id of
 * each node block and the source and target of each edge block. Nodes are then numbered in the
 * order their blocks appear, and edges are added in file order. parseFile keeps the text in
 * parsedFile for parseEdges to read. Any failure, including a file that could not be read
 * (parsedFile is then null and matcher throws), ends in a null graph.
 */
package org.garvenex.kison.parsers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.log4j.Logger;
import org.garvenex.kison.interfaces.Parser;
import org.garvenex.kison.objects.SimpleIntGraph;
import org.garvenex.kison.utils.FileUtils;

/**
 * A parser for the GML format.
 *
 */
public class GmlParser implements Parser {
	/** The logger that will handle messages */
	protected final static Logger logger = Logger.getLogger(Parser.class);

	/** A variable to store all the File contents. */
	protected String parsedFile;

	@Override
	public SimpleIntGraph parseFile(String filename) {
		logger.info("GmlParser is selected!");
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
			// A token is a quoted string, a bracket, or a key or number. Keys are the bare words
			// that start with a letter, and the token after a key is its value.
			Pattern tokenPattern = Pattern.compile("\"[^\"]*\"|\\[|\\]|[^\\s\\[\\]\"]+");
			Matcher tokenMatcher = tokenPattern.matcher(parsedFile);
			// Each node id maps to its position among the node blocks
			HashMap<String, Integer> nodes = new HashMap<String, Integer>();
			ArrayList<String[]> edges = new ArrayList<String[]>();
			// The keys read in the current node or edge block, which is open at blockDepth
			HashMap<String, String> block = new HashMap<String, String>();
			String blockType = null;
			int depth = 0;
			int blockDepth = 0;
			String previous = null;
			while (tokenMatcher.find()) {
				String token = tokenMatcher.group();
				if (token.equals("[")) {
					depth++;
					// A block opens only when no block is already open, so a node or edge nested
					// inside another block is not read as one of its own.
					if (blockType == null && ("node".equals(previous) || "edge".equals(previous))) {
						blockType = previous;
						blockDepth = depth;
						block.clear();
					}
				}
				else if (token.equals("]")) {
					// The bracket at blockDepth closes the block, while brackets of nested lists
					// such as graphics only change depth. A node's index is the number of nodes
					// recorded before it, so ids 1, 2 and 3 become 0, 1 and 2.
					if (blockType != null && depth == blockDepth) {
						if (blockType.equals("node"))
							nodes.put(block.get("id"), nodes.size());
						else
							edges.add(new String[] {block.get("source"), block.get("target")});
						blockType = null;
					}
					depth--;
				}
				else if (blockType != null && depth == blockDepth && Character.isLetter(previous.charAt(0)))
					block.put(previous, token);
				// previous lets a value be paired with its key and lets a "[" see whether it
				// follows node or edge. On the first token previous is null, but charAt is only
				// reached once a block is open, and opening one needs an earlier token.
				previous = token;
			}

			// An id that no node has gives a null index, and unboxing it throws
			SimpleIntGraph graph = new SimpleIntGraph(nodes.size());
			// In GmlParserTest, the node with id 1 (index 0) gets targets 3 and then 2, in the
			// order of the edge blocks, giving the lines "0 2" and "0 1".
			for (String[] edge : edges)
				graph.addEdge(nodes.get(edge[0]), nodes.get(edge[1]));
			logger.info(String.format("%d edges added!", edges.size()));
			return graph;
		}
		catch(Exception e) {
			// The exception is printed and control falls through to return null.
			e.printStackTrace();
		}
		return null;
	}
}
