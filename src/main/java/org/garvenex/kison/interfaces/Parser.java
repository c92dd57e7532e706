package org.garvenex.kison.interfaces;

import org.garvenex.kison.objects.SimpleIntGraph;

/**
 * This interface defines the methods that any Parser must have. Each parser is expected
 * to parse a file of its format and return the Graph.
 *
 */
public interface Parser {

	/**
	 * Parses the graph file indicated by filename and returns the generated graph
	 * @param filename The path where the file is located 
	 * @return A SimpleIntGraph object
	 */
	public SimpleIntGraph parseFile(String filename);
}
