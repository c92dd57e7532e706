package org.garvenex.kison.parsers;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.log4j.Logger;
import org.garvenex.kison.interfaces.Parser;
import org.garvenex.kison.objects.SimpleIntGraph;
import org.garvenex.kison.utils.FileUtils;

/**
 * A parser for the Metis format.
 *
 */
public class MetisParser implements Parser {
	/** The logger that will handle messages */
	protected final static Logger logger = Logger.getLogger(Parser.class);

	/** A variable to store all the File contents. */
	protected String parsedFile;
	
	@Override
	public SimpleIntGraph parseFile(String filename) {
		logger.info("MetisParser is selected!");
		// The whole file is held in memory as one string.
		parsedFile = FileUtils.readTextFile(filename); // We read the file and store it all
		SimpleIntGraph graph = parseEdges();
		return graph;
	}
	
	/**
	 * It adds all edges that are specified on the file.
	 * @return The generated graph, null if there was a problem parsing
	 */
	private SimpleIntGraph parseEdges() {
		// We add a newline to each file so we do not have to take into account
		// reading the last line (and codify the same code than when reading an 
		// intermediate line)
		parsedFile += '\n';
		// Lines starting with '%' are comments, which are no node's line, so they are dropped
		parsedFile = parsedFile.replaceAll("(?m)^%.*(\\r\\n|\\n)", "");
		// Without DOTALL, "." stops before \r, so both \r\n and \n endings leave group 1 without
		// the line ending.
		Pattern linesPattern = Pattern.compile("(.*)(\\r\\n|\\n)");
		Matcher linesMatcher = linesPattern.matcher(parsedFile);
		try {
			// Read the first line...
			if (linesMatcher.find()) {
				// ...and obtain its data
				Pattern headerPattern = Pattern.compile("(\\d+)\\s*");
				Matcher headerMatcher = headerPattern.matcher(linesMatcher.group(1));
				// If the header has no digits, get(0) below throws and the catch returns null.
				ArrayList<Integer> firstLineData = new ArrayList<Integer>(4);
				while (headerMatcher.find())
					firstLineData.add(Integer.parseInt(headerMatcher.group(1)));
				// Create the graph with the number of nodes given in the header
				SimpleIntGraph graph = new SimpleIntGraph(firstLineData.get(0));
				// A third number of 0 (no weights) or 10 (one node weight) reads as the two or
				// four number header
				if (firstLineData.size() == 3 && firstLineData.get(2) == 0)
					firstLineData.remove(2);
				else if (firstLineData.size() == 3 && firstLineData.get(2) == 10)
					firstLineData.add(1);
				
				// We now parse the edges
				int count = 0;
				// Each line after the header is the next node, counted from 0. Blank lines still
				// advance source, so they keep later lines on their nodes.
				int source = 0;
				Pattern targetPattern = Pattern.compile("(\\d+)\\s*");
				// Any other header length, or an unmatched format code below, adds no edges and
				// returns a graph with only nodes.
				switch (firstLineData.size()) {
					// Unlabelled edges
					case 2:
						while (linesMatcher.find()) {
							Matcher targetMatcher = targetPattern.matcher(linesMatcher.group(1));
							while (targetMatcher.find()) {
								// File neighbours are 1-based; "3" becomes node 2.
								graph.addEdge(source, Integer.parseInt(targetMatcher.group(1))-1);
								count++;
							}
							source++;
						}
						break;
					
					// Edge weights
					case 3:
						// With code 1 a line lists neighbour and weight pairs. With code 11 a node
						// weight comes first and is skipped by one find.
						if (firstLineData.get(2) == 11 || firstLineData.get(2) == 1) {
							// index is not reset per line, so every line must hold whole pairs or
							// later lines are read out of step.
							int index = 0;
							while (linesMatcher.find()) {
								Matcher targetMatcher = targetPattern.matcher(linesMatcher.group(1));
								if (firstLineData.get(2) == 11)
									targetMatcher.find();
								// Even positions are neighbours, odd ones are weights. "3 5 7 2"
								// adds edges to nodes 2 and 6.
								while (targetMatcher.find()) {
									// We read the edge neighbours. Nevertheless, the weight of the edge
									// is simply ignored.
									if (index%2 == 0) {
										graph.addEdge(source, Integer.parseInt(targetMatcher.group(1))-1);
										count++;
									}
									index++;
								}
								source++;
							}
						}
						break;
						
					// Node weights
					case 4:
						// With code 10 each line starts with as many node weights as the fourth
						// header number. With "4 5 10 2", the first two numbers of each line are
						// skipped.
						if (firstLineData.get(2) == 10) {
						// Again, we simply ignore the value
						int ignoreCount = firstLineData.get(3);
						while (linesMatcher.find()) {
							Matcher targetMatcher = targetPattern.matcher(linesMatcher.group(1));
							for (int i=0; i<ignoreCount; i++)
								targetMatcher.find();
							while (targetMatcher.find()) {
								graph.addEdge(source, Integer.parseInt(targetMatcher.group(1))-1);
								count++;
							}
							source++;
						}
						}
						break;
				}
				// count is the number of neighbour entries read, not the edge count given in the
				// header.
				logger.info(String.format("%d edges added!", count));
				return graph;
			}
		}
		catch(Exception e) {
			// Any failure, such as a number too large for parseInt or an out-of-range index, ends
			// in null, which makes convert return false.
			e.printStackTrace();
		}
		return null;
	}
}
