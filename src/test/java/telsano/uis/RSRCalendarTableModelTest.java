package telsano.uis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Locale;

import org.junit.Test;

public class RSRCalendarTableModelTest
{
	@Test
	public void daysOfAKnownMonthTakeTheirWeekAndWeekday()
	{
		Locale locale = Locale.getDefault();
		RSRCalendarTableModel model, august;
		try
		{
			Locale.setDefault(Locale.US);
			// April 2026 starts on a Wednesday and has 30 days
			model = new RSRCalendarTableModel(2026, 3);
			// August 2026 starts on a Saturday, a short first week where weeks start on Monday
			Locale.setDefault(Locale.GERMANY);
			august = new RSRCalendarTableModel(2026, 7);
		}
		finally
		{
			Locale.setDefault(locale);
		}

		assertNull(model.getValueAt(0, 2));
		assertEquals("1", model.getValueAt(0, 3));
		assertEquals("5", model.getValueAt(1, 0));
		assertEquals("30", model.getValueAt(4, 4));
		assertNull(model.getValueAt(4, 5));
		assertNull(model.getValueAt(5, 0));
		assertEquals("1", august.getValueAt(0, 6));
		assertEquals("2", august.getValueAt(1, 0));
	}
}
