package org.garvenex.kison.exporters;

import java.util.ArrayList;

import org.apache.log4j.Logger;
import org.garvenex.kison.interfaces.Exporter;
import org.garvenex.kison.objects.SimpleIntGraph;
import org.garvenex.kison.utils.FileUtils;

/**
 * A simple exporter to the Metis format.
 *
 */
public class MetisExporter implements Exporter {

	/** The logger that will handle messages */
	protected final static Logger logger = Logger.getLogger(Exporter.class);

	/** The buffer size above which the data gathered so far is written to file. */
	private final static int maxLength = 1048576;
	
	@Override
	public boolean exportToFile(SimpleIntGraph graph, String filename) {
		logger.info("MetisExporter is selected!");
		StringBuilder data = new StringBuilder();
		boolean append = false;
		
		// First, we calculate the header
		int numNodes = graph.getNumNodes();
		// The header takes its count from getNumEdges, not from the number of entries written
		// below.
		int numEdges = graph.getNumEdges();
		data.append(new StringBuilder().append(numNodes).append(" ").append(numEdges).append("\n").toString());
		
		// Then, we write the neighbours of each node (1-based)
		for (int i=0; i<numNodes; i++) {
			ArrayList<Integer> targets = graph.getEdges(i);
			for (int j=0; j<targets.size(); j++) {
				if (j!=0)
					data.append(' ');
				// Stored indices are 0-based and the file is 1-based, so node 0 is written as 1.
				// MetisParser subtracts the 1 back.
				data.append(targets.get(j)+1);
			}
			// A node with no neighbours still gets an empty line, so line k after the header
			// always belongs to node k-1.
			data.append('\n');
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
		
		logger.debug("MetisExporter finished!");
		return true;
	}
}
