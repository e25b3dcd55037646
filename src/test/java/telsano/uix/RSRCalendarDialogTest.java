/*
 * Drives RSRCalendarDialog, with no owner, by pressing day 5 in its calendar and clicking its
 * buttons. It checks the option code, 0 for OK and 1 for Cancel, the date kept after OK and the
 * switch between formats by radio button, against the strings from RSRCalendarTest.
 */
package telsano.uix;

import static org.junit.Assert.assertEquals;
import static telsano.SwingTests.find;
import static telsano.SwingTests.pressDay;
import static telsano.ui.RSRCalendarTest.DAY_FIRST;
import static telsano.ui.RSRCalendarTest.MONTH_FIRST;

import javax.swing.JButton;

import org.junit.Test;

import telsano.ui.RSRCalendar;

public class RSRCalendarDialogTest
{
	RSRCalendarDialog dlg = new RSRCalendarDialog(null);
	RSRCalendar calendar = dlg.getG_udRSRCalendarObj();

	@Test
	public void okKeepsTheDateAndCancelGivesOptionOne()
	{
		pressDay(calendar, 5);
		// OK is reached as the root pane's default button.
		dlg.getRootPane().getDefaultButton().doClick();
		assertEquals(0, dlg.getOption());
		assertEquals(MONTH_FIRST, dlg.getSelectedDate());

		find(dlg, JButton.class, "Cancel").doClick();
		assertEquals(1, dlg.getOption());
	}

	@Test
	public void radioButtonsSwitchTheFormat()
	{
		pressDay(calendar, 5);
		// The second radio button gives day-first text and the first switches back to month first.
		dlg.getG_rbDateFormat2().doClick();
		assertEquals(DAY_FIRST, calendar.getDate());

		dlg.getG_rbDateFormat1().doClick();
		assertEquals(MONTH_FIRST, calendar.getDate());
	}
}
