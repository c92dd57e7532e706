/*
 * Holds a directed graph as one list of targets per node, where the number of nodes is fixed when
 * the graph is built. Each node's targets keep the order they were added in, and repeats are kept.
 * Parsers fill the graph through addEdge, and exporters read it back through getEdges and the
 * counts.
 */
package org.garvenex.kison.objects;

import java.util.ArrayList;
import java.util.Objects;

/**
 * A simple graph whose nodes are the integers 0 to numNodes-1. Each node holds the ordered
 * list of the targets of its edges.
 *
 */
public class SimpleIntGraph {

	/** The targets of each node, in the order their edges were added */
	protected ArrayList<ArrayList<Integer>> edges;

	/** The number of edges added so far */
	protected int numEdges = 0;

	/**
	 * Creates a graph with the given number of nodes and no edges.
	 * @param numNodes The number of nodes of the graph
	 */
	public SimpleIntGraph(int numNodes) {
		// The outer list has exactly numNodes entries, so its size is the node count that
		// getNumNodes reports and that addEdge checks targets against.
		edges = new ArrayList<ArrayList<Integer>>(numNodes);
		for (int i=0; i<numNodes; i++)
			edges.add(new ArrayList<Integer>());
	}

	/**
	 * Adds an edge from source to target, after the edges that source already has.
	 * @param source The node the edge starts from
	 * @param target The node the edge goes to
	 * @throws IndexOutOfBoundsException If source or target is not a node of the graph
	 */
	public void addEdge(int source, int target) {
		// edges.get checks the source and checkIndex checks the target before anything is stored,
		// so a call that throws leaves the graph and numEdges unchanged; with 3 nodes, addEdge(0,
		// 3) throws.
		edges.get(source).add(Objects.checkIndex(target, edges.size()));
		numEdges++;
	}

	/**
	 * Returns the targets of the edges of a node.
	 * @param node The node whose edges we want
	 * @return The targets, in the order their edges were added
	 */
	public ArrayList<Integer> getEdges(int node) {
		// Hands back the stored list itself rather than a copy.
		return edges.get(node);
	}

	/**
	 * @return The number of nodes of the graph
	 */
	public int getNumNodes() {
		return edges.size();
	}

	/**
	 * @return The number of edges added to the graph
	 */
	public int getNumEdges() {
		return numEdges;
	}
}
