package org.garvenex.kison.exporters;

import java.util.ArrayList;

import org.apache.log4j.Logger;
import org.garvenex.kison.interfaces.Exporter;
import org.garvenex.kison.objects.SimpleIntGraph;
import org.garvenex.kison.utils.FileUtils;

/**
 * A simple exporter to the Net (Pajek) format. 
 *
 */
public class NetExporter implements Exporter {
	
	/** The logger that will handle messages */
	protected final static Logger logger = Logger.getLogger(Exporter.class);

	/** The buffer size above which the data gathered so far is written to file. */
	private final static int maxLength = 1048576;
	
	@Override
	public boolean exportToFile(SimpleIntGraph graph, String filename) {
		logger.info("NetExporter is selected!");
		boolean append = false;
		int numNodes = graph.getNumNodes();
		StringBuilder data = new StringBuilder();
		
		// First, we write the header
		data.append(new StringBuilder("*Vertices\t").append(numNodes).append("\n").toString());
		for (int i=0; i<numNodes; i++) {
			// Each vertex line holds only its 0-based index, with no label.
			data.append(new StringBuilder().append(i).append("\n").toString());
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
		
		// Then, we write the edges
		data.append("*Arcslist\n");
		// Each arc list line starts with its source and then lists its targets. Nodes without
		// targets still get a line.
		for (int i=0; i<numNodes; i++) {
			ArrayList<Integer> targets = graph.getEdges(i);
			data.append(String.valueOf(i));
			for (int j=0; j<targets.size(); j++) {
				// Targets are written as stored, 0-based, with no shift.
				data.append(new StringBuilder(" ").append(targets.get(j)).toString());
			}
			data.append("\n");
			// We flush the data once it exceeds maxLength
			if (data.length() > maxLength) {
				// The flush is checked only after a whole line, so a chunk can pass maxLength by
				// one line.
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
		
		logger.debug("NetExporter finished!");
		return true;
	}
}
