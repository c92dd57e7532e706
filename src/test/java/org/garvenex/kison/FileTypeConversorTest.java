/*
 * Checks that the Metis fixture converts to each format exactly as the fixtures give it. It also
 * checks that header variants read the same way, and that unreadable or malformed input makes
 * convert return false without writing a file.
 */
package org.garvenex.kison;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import java.io.File;

import org.garvenex.kison.FileTypeConversor.FileType;
import org.junit.Test;

/**
 * Tests the conversions from Metis to every format, and what makes a conversion fail.
 *
 */
public class FileTypeConversorTest extends ConversionTest {

	@Test
	public void metisToGml() throws Exception {
		assertEquals(GML, convert("METIS", METIS, "GML"));
	}

	@Test
	public void metisToTxt() throws Exception {
		// TXT output gives one tab-separated, 0-based source and target per edge, so neighbour 2
		// on node 1's line becomes "0 1".
		assertEquals("0\t1\n1\t0\n", convert("METIS", METIS, "TXT"));
	}

	@Test
	public void metisToNet() throws Exception {
		assertEquals(NET, convert("METIS", METIS, "NET"));
	}

	@Test
	public void metisToMetis() throws Exception {
		// The header counts every neighbour entry written
		assertEquals("3 2\n2\n1\n\n", convert("METIS", METIS, "METIS"));
	}

	@Test
	public void metisHeaderForms() throws Exception {
		// Every variant must give the same two edges. The expected readings follow the Metis
		// format: a line starting with % is a comment, a third header field of 1 puts a weight
		// after each neighbour, 10 puts vertex weights first on each line, and a fourth field
		// gives how many there are.
		String[] files = {
				METIS,
				"% a comment\n3 1\n% 3\n2\n1\n\n",
				"3 1 0\n2\n1\n\n",
				"3 1 1\n2 5\n1 5\n\n",
				"3 1 10\n7 2\n7 1\n7\n",
				"3 1 11\n7 2 5\n7 1 5\n7\n",
				"3 1 10 2\n7 8 2\n7 8 1\n7 8\n"};
		for (String file : files)
			assertEquals(file, "0\t1\n1\t0\n", convert("metis", file, "txt"));
	}

	@Test
	public void failedParseWritesNothing() throws Exception {
		File destination = new File(folder.getRoot(), "out.gml");
		// A missing origin must give false and no destination file.
		assertFalse(conversor.convert(FileType.METIS, new File(folder.getRoot(), "missing").getPath(), FileType.GML, destination.getPath()));
		assertFalse(destination.exists());
		// A header that is not numeric fails.
		assertNull(convert("METIS", "nodes\n2\n1\n", "GML"));
		// Node 3 is outside a graph of two nodes
		assertNull(convert("METIS", "2 1\n3\n\n", "GML"));
	}

	@Test
	public void getFileTypeIgnoresCase() {
		assertEquals(FileType.NET, conversor.getFileType("Net"));
		assertNull(conversor.getFileType("dot"));
	}
}
