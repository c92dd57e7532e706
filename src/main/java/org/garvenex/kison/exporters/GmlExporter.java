package org.garvenex.kison.exporters;

import java.util.ArrayList;

import org.apache.log4j.Logger;
import org.garvenex.kison.interfaces.Exporter;
import org.garvenex.kison.objects.SimpleIntGraph;
import org.garvenex.kison.utils.FileUtils;

/**
 * A simple exporter to the GML format.
 *
 */
public class GmlExporter implements Exporter {
	
	/** The logger that will handle messages */
	protected final static Logger logger = Logger.getLogger(Exporter.class);

	/** The buffer size above which the data gathered so far is written to file. */
	private final static int maxLength = 1048576;
	
	/**
	 * The output is written in chunks of about maxLength characters. If a later write fails, the
	 * chunks already written stay in the file.
	 */
	@Override
	public boolean exportToFile(SimpleIntGraph graph, String filename) {
		logger.info("GmlExporter is selected!");
		// Only the first write uses append false; every later write uses true.
		boolean append = false;
		StringBuilder data = new StringBuilder();
		
		// We first write the header of the file
		data.append(new StringBuilder("Creator \"").append(this.getClass().getCanonicalName()).append("\"\n").append("Version 1\ngraph\n[\n\tlabel \"\"\n\tdirected 0\n").toString());
		
		// Then, we write all the nodes
		int numNodes = graph.getNumNodes();
		// Node ids are the 0-based indices 0 to numNodes-1, matching the source and target values
		// written below.
		for (int i=0; i<numNodes; i++) {
			data.append(new StringBuilder("\tnode\n\t[\n\t\tid ").append(i).append("\n\t]\n").toString());
			// We flush the data once it exceeds maxLength
			if (data.length() > maxLength) {
				boolean result = FileUtils.writeFile(data.toString(), filename, append);
				// If there was a problem writing the file, abort
				if (!result)
					return false;
				append = true;
				// If not, we reset the StringBuilder
				data.delete(0, data.length());
			}
		}
		
		// Finally, we add all the edges
		int edgeCount = 0;
		// Each adjacency entry becomes one edge block. Edge ids run from 0 across all nodes
		// without resetting, so with 3 entries on node 0 and 2 on node 1 the ids are 0 to 4.
		for (int i=0; i<numNodes; i++) {
			ArrayList<Integer> targets = graph.getEdges(i);
			for (int j=0; j<targets.size(); j++) {
				data.append(new StringBuilder("\tedge\n\t[\n\t\tid ").append(edgeCount).append("\n\t\tsource ").append(i).append("\n\t\ttarget ").append(targets.get(j)).append("\n\t]\n").toString());
				edgeCount++;
			}
			// We flush the data once it exceeds maxLength
			if (data.length() > maxLength) {
				boolean result = FileUtils.writeFile(data.toString(), filename, append);
				// If there was a problem writing the file, abort
				if (!result)
					return false;
				append = true;
				// If not, we reset the StringBuilder
				data.delete(0, data.length());
			}
		}
		// This closes the graph block opened in the header. It is written even for a graph with no
		// nodes.
		data.append("]\n");
		// We generate the file
		boolean result = FileUtils.writeFile(data.toString(), filename, append);
		// If there was a problem writing the file, abort
		if (!result)
			return false;
		
		logger.debug("GmlExporter finished!");
		return true;
	}
}
