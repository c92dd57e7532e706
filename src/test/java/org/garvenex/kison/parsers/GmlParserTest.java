/*
 * Checks that GML node ids are renumbered by block order, that extra keys are ignored, and that an
 * edge to an unknown id fails.
 */
package org.garvenex.kison.parsers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.garvenex.kison.ConversionTest;
import org.junit.Test;

/**
 * Tests reading GML files.
 *
 */
public class GmlParserTest extends ConversionTest {

	@Test
	public void gmlToTxtMapsIds() throws Exception {
		// Keys may come in any order within a block, and label and value are skipped, so both
		// edges start from node 0.
		String gml = "graph [\n node [ id 1 label \"a\" ]\n node [ label \"b\" id 2 ]\n node [ id 3 ]\n"
				+ " edge [ source 1 target 3 value 2 ]\n edge [ label \"e\" target 2 source 1 ]\n]\n";
		assertEquals("0\t2\n0\t1\n", convert("GML", gml, "TXT"));
	}

	@Test
	public void readsWhatGmlExporterWrites() throws Exception {
		// Reading the exporter's own output and writing it again must give back the same text.
		assertEquals(GML, convert("GML", GML, "GML"));
	}

	@Test
	public void unknownIdFails() throws Exception {
		assertNull(convert("GML", "graph [ node [ id 1 ] edge [ source 1 target 2 ] ]", "TXT"));
	}
}
