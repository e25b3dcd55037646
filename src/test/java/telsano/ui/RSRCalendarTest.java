/*
 * Checks RSRCalendar's date text, its year field filter and its format setter. The shared
 * MONTH_FIRST and DAY_FIRST strings, for day 5 of the current month with unpadded numbers, are
 * also the expected values in the calendar dialog and date picker tests.
 */
package telsano.ui;

import static org.junit.Assert.assertEquals;
import static telsano.SwingTests.find;
import static telsano.SwingTests.pressDay;

import java.util.Calendar;

import javax.swing.JTextField;

import org.junit.Test;

public class RSRCalendarTest
{
	static final Calendar TODAY = Calendar.getInstance();
	/**
	 * Calendar months count from zero, hence the +1: month index 9 gives 10/5/ followed by the
	 * year.
	 */
	public static final String MONTH_FIRST = (TODAY.get(Calendar.MONTH) + 1) + "/5/" + TODAY.get(Calendar.YEAR);
	public static final String DAY_FIRST = "5/" + (TODAY.get(Calendar.MONTH) + 1) + "/" + TODAY.get(Calendar.YEAR);

	@Test
	public void dayChosenGivesTheDateInBothFormats()
	{
		RSRCalendar calendar = new RSRCalendar();
		pressDay(calendar, 5);
		assertEquals(MONTH_FIRST, calendar.getDate());

		calendar.setDateFormat(RSRCalendar.DATE_DDMMYYYY);
		assertEquals(DAY_FIRST, calendar.getDate());
	}

	@Test
	public void yearFieldRefusesTextThatIsNotAllDigits() throws Exception
	{
		RSRCalendar calendar = new RSRCalendar();
		JTextField year = find(calendar, JTextField.class, "txtYear");
		// Appending 1a must be refused as a whole, so the year text stays the current year and not
		// even the digit 1 is kept.
		year.getDocument().insertString(year.getText().length(), "1a", null);

		assertEquals("" + TODAY.get(Calendar.YEAR), year.getText());
	}

	@Test
	public void formatsOutsideTheTwoAreRefused()
	{
		RSRCalendar calendar = new RSRCalendar();
		// -1 and 5 each must be refused, and after both the format is still the month-first
		// default.
		for(int format : new int[] { -1, 5 })
		{
			try
			{
				calendar.setDateFormat(format);
				throw new AssertionError("format " + format + " was taken");
			}
			catch(IllegalArgumentException expected)
			{
			}
		}
		assertEquals(RSRCalendar.DATE_MMDDYYYY, calendar.getDateFormat());
	}
}
