/*
 * Exercises RSRMultiBar through its Swing children: each message setter is checked against
 * getMessage and the icon description of the bar's JLabel, and progress against the JProgressBar
 * value. Progress depends on call order: setProgress must fail until setProgressParams has been
 * called, and reset clears those params again, so the same failure returns.
 */
package telsano.codestore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static telsano.SwingTests.find;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JProgressBar;

import org.junit.Test;

public class RSRMultiBarTest
{
	RSRMultiBar bar = new RSRMultiBar();

	String icon()
	{
		// An ImageIcon's description holds the location the image came from, so the checks below
		// match only the end of it, the gif file name.
		return ((ImageIcon)find(bar, JLabel.class, null).getIcon()).getDescription();
	}

	@Test
	public void eachMessageKindShowsItsIcon()
	{
		bar.setErrorMessage("disk full");
		assertEquals("disk full", bar.getMessage());
		assertTrue(icon().endsWith("error.gif"));

		bar.setWarningMessage("careful");
		assertEquals("careful", bar.getMessage());
		assertTrue(icon().endsWith("warn.gif"));

		bar.setInformationMessage("saved");
		assertEquals("saved", bar.getMessage());
		assertTrue(icon().endsWith("info.gif"));

		bar.reset();
		assertEquals("", bar.getMessage());
		assertTrue(icon().endsWith("blank.gif"));
	}

	@Test
	public void progressNeedsItsParamsAgainAfterReset() throws Exception
	{
		// A setProgress before any setProgressParams must throw; reaching fail() means the call
		// was accepted.
		try
		{
			bar.setProgress(5);
			fail();
		}
		catch(Exception expected)
		{
		}

		bar.setProgressParams(0, 10);
		bar.setProgress(5);
		assertEquals(5, find(bar, JProgressBar.class, null).getValue());

		bar.reset();
		try
		{
			bar.setProgress(5);
			fail();
		}
		catch(Exception expected)
		{
		}
	}
}
