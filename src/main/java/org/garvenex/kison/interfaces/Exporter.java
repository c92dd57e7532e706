package org.garvenex.kison.interfaces;

import org.garvenex.kison.objects.SimpleIntGraph;

/**
 * This interface defines the methods that any Exporter must have. Each exporter is expected
 * to be able to write a graph to disk with its proper format.
 *
 */
public interface Exporter {
	
	/**
	 * Exports the graph given to the file path indicated by filename.
	 * @param graph The graph we want to export to file
	 * @param filename The path where the file will be located
	 * @return Whether the file was properly exported or not.
	 */
	public boolean exportToFile(SimpleIntGraph graph, String filename);
}
