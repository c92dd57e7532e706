/*
 * Gives each test a fresh temporary folder and a conversor, plus fixture strings for one
 * three-node graph in Metis, GML and Net form. convert writes the origin text to a file, runs the
 * conversion with format names looked up as main does, and returns the destination text. If the
 * conversion fails, it returns null after checking that no destination file was left behind.
 */
package org.garvenex.kison;

import static org.junit.Assert.assertFalse;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.rules.TemporaryFolder;

/**
 * Runs conversions as main does, on files in a temporary folder, and holds one small graph in
 * every format: node 0 linked to node 1, node 1 to node 0, and node 2 alone.
 *
 */
public abstract class ConversionTest {

	/** The graph in the Metis format */
	public static final String METIS = "3 1\n2\n1\n\n";

	/** The graph as GmlExporter writes it */
	public static final String GML = "Creator \"org.garvenex.kison.exporters.GmlExporter\"\nVersion 1\ngraph\n[\n\tlabel \"\"\n\tdirected 0\n"
			+ "\tnode\n\t[\n\t\tid 0\n\t]\n\tnode\n\t[\n\t\tid 1\n\t]\n\tnode\n\t[\n\t\tid 2\n\t]\n"
			+ "\tedge\n\t[\n\t\tid 0\n\t\tsource 0\n\t\ttarget 1\n\t]\n\tedge\n\t[\n\t\tid 1\n\t\tsource 1\n\t\ttarget 0\n\t]\n]\n";

	/** The graph as NetExporter writes it */
	public static final String NET = "*Vertices\t3\n0\n1\n2\n*Arcslist\n0 1\n1 0\n2\n";

	/** The temporary folder for the files */
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/** The conversor under test */
	protected FileTypeConversor conversor = new FileTypeConversor();

	/**
	 * Writes text to a new file and converts it, taking the formats by name as main does.
	 * @param from The name of the format of text
	 * @param text The contents of the origin file
	 * @param to The name of the format to convert to
	 * @return The contents of the destination file, or null if convert returned false (and then
	 * wrote no destination file)
	 */
	protected String convert(String from, String text, String to) throws IOException {
		// newFile makes a uniquely named empty file, so each call has its own origin, and the
		// destination name built from it cannot clash.
		File origin = folder.newFile();
		Files.writeString(origin.toPath(), text);
		// Only the path is built here and no file is created, so the exists check below can only
		// see a file that the conversion wrote.
		File destination = new File(origin.getPath() + ".out");
		if (!conversor.convert(conversor.getFileType(from), origin.getPath(), conversor.getFileType(to), destination.getPath())) {
			assertFalse(destination.exists());
			return null;
		}
		return Files.readString(destination.toPath());
	}
}
