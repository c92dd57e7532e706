package org.garvenex.kison.exporters;

import java.util.ArrayList;

import org.apache.log4j.Logger;
import org.garvenex.kison.interfaces.Exporter;
import org.garvenex.kison.objects.SimpleIntGraph;
import org.garvenex.kison.utils.FileUtils;

/**
 * A simple exporter to the TXT format. 
 *
 */
public class TxtExporter implements Exporter {
	
	/** The logger that will handle messages */
	protected final static Logger logger = Logger.getLogger(Exporter.class);

	/** The buffer size above which the data gathered so far is written to file. */
	private final static int maxLength = 1048576;
	
	@Override
	public boolean exportToFile(SimpleIntGraph graph, String filename) {
		logger.info("TxtExporter is selected!");
		StringBuilder data = new StringBuilder();
		boolean append = false;
		
		// We simply list all the edges
		int numNodes = graph.getNumNodes();
		// Only edges produce output, so nodes with no edges are not written and an empty graph
		// gives an empty file.
		for (int i=0; i<numNodes; i++) {
			ArrayList<Integer> targets = graph.getEdges(i);
			for (int j=0; j<targets.size(); j++) {
				// The format is one "source<TAB>target" line per adjacency entry, using 0-based
				// indices.
				data.append(new StringBuilder().append(i).append("\t").append(targets.get(j)).append("\n").toString());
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
		
		// Output
		boolean result = FileUtils.writeFile(data.toString(), filename, append);
		// If there was a problem writing the file, abort
		if (!result)
			return false;
		
		logger.debug("TxtExporter finished!");
		return true;
	}
}
