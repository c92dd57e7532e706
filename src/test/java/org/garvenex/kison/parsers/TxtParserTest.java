/*
 * Checks that TXT edge lists convert to Metis and that a malformed line fails.
 */
package org.garvenex.kison.parsers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.garvenex.kison.ConversionTest;
import org.junit.Test;

/**
 * Tests reading TXT edge lists.
 *
 */
public class TxtParserTest extends ConversionTest {

	@Test
	public void txtToMetis() throws Exception {
		// The blank line is skipped. Metis numbers nodes from 1, so edge 0 1 becomes "2" on the
		// first line, and the header counts all three edges.
		assertEquals("3 3\n2\n3\n1\n", convert("TXT", "0\t1\n1 2\n\n2\t0\n", "METIS"));
	}

	@Test
	public void lineThatIsNotTwoNumbersFails() throws Exception {
		assertNull(convert("TXT", "0\t1\n0 x\n", "METIS"));
	}
}
