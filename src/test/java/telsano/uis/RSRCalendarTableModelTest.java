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
		Locale.setDefault(Locale.US);
		// April 2026 starts on a Wednesday and has 30 days
		RSRCalendarTableModel model = new RSRCalendarTableModel(2026, 3);
		Locale.setDefault(locale);

		assertNull(model.getValueAt(0, 2));
		assertEquals("1", model.getValueAt(0, 3));
		assertEquals("5", model.getValueAt(1, 0));
		assertEquals("30", model.getValueAt(4, 4));
		assertNull(model.getValueAt(4, 5));
		assertNull(model.getValueAt(5, 0));
	}
}
