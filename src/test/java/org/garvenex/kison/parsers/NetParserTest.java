/*
 * Checks that Net text round-trips through the parser and that text with no vertex count fails.
 */
package org.garvenex.kison.parsers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.garvenex.kison.ConversionTest;
import org.junit.Test;

/**
 * Tests reading Net (Pajek) files.
 *
 */
public class NetParserTest extends ConversionTest {

	@Test
	public void readsWhatNetExporterWrites() throws Exception {
		assertEquals(GML, convert("NET", NET, "GML"));
		assertEquals(NET, convert("NET", NET, "NET"));
	}

	@Test
	public void noVerticesFails() throws Exception {
		// With no *Vertices line, parseEdges returns null before reading any arcs.
		assertNull(convert("NET", "*Arcslist\n0 1\n", "GML"));
	}
}
