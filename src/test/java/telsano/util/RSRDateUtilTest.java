/*
 * Checks RSRDateUtil's conversions: day-first text with a given separator parses to a
 * java.util.Date or a java.sql.Date, and a Date formats back as month-first text joined by dashes.
 */
package telsano.util;

import static org.junit.Assert.assertEquals;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import org.junit.Test;

public class RSRDateUtilTest
{
	RSRDateUtil util = new RSRDateUtil();

	@Test
	public void dayFirstTextGivesDatesAndDatesGiveMonthFirstText()
	{
		Date date = util.convertStringToUtilDate("25/12/2026", "/");
		Calendar cal = Calendar.getInstance();
		cal.setTime(date);
		assertEquals(2026, cal.get(Calendar.YEAR));
		assertEquals(Calendar.DECEMBER, cal.get(Calendar.MONTH));
		assertEquals(25, cal.get(Calendar.DAY_OF_MONTH));
		// the date starts at midnight, whenever it is parsed
		assertEquals(new GregorianCalendar(2026, Calendar.DECEMBER, 25).getTime(), date);

		// java.sql.Date prints as yyyy-mm-dd whatever separator the input used.
		assertEquals("2026-12-25", util.convertStringToSQLDate("25-12-2026", "-").toString());
		// Output is month first with dashes, though the input was day first with slashes.
		assertEquals("12-25-2026", util.convertUtilDateToString(date));
	}
}
