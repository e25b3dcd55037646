/*
 * Checks how Logger sorts entries into errors and exceptions by their leading word, whatever its
 * case, and how it writes them as numbered, coloured HTML rows.
 */
package telsano.codestore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;

import org.junit.Test;

public class LoggerTest
{
	static Logger logger()
	{
		Logger logger = new Logger();
		logger.logError("disk full");
		logger.logException("boom");
		logger.log("plain");
		// Written with plain log, yet its leading "error" still puts it among the errors.
		logger.log("error typed by hand");
		return logger;
	}

	@Test
	public void filtersTakeEntriesByPrefixWhateverTheCase()
	{
		Logger logger = logger();

		assertEquals(Arrays.asList("ERROR : disk full", "error typed by hand"), logger.getErrorMessages());
		assertEquals(Arrays.asList("EXCEPTION : boom"), logger.getExceptionMessages());
	}

	@Test
	public void htmlNumbersRowsAndColoursErrorsAndExceptions() throws Exception
	{
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		logger().printContentsAsHTML(out);
		String html = out.toString();

		// Rows count from 1, and the HTML drops the ERROR word, keeping the colon and the text in
		// a red row.
		assertTrue(html.contains("<tr><td>1</td><td bgcolor=white><font color=red> : disk full</td></tr>"));
		assertTrue(html.contains("<tr><td>2</td><td bgcolor=yellow> : boom</td></tr>"));
		assertTrue(html.contains("<tr><td>3</td><td>plain</td></tr>"));
		assertTrue(html.endsWith("</table></html>"));
	}
}
