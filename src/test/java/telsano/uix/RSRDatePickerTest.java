/*
 * Shows an RSRDatePicker in a frame, clicks its button so an RSRCalendarDialog pops up, picks day
 * 5 there and presses OK, then checks the picker holds the month-first date.
 */
package telsano.uix;

import static org.junit.Assert.assertEquals;
import static telsano.SwingTests.answer;
import static telsano.SwingTests.clickLater;
import static telsano.SwingTests.find;
import static telsano.SwingTests.pressDay;
import static telsano.SwingTests.waitFor;
import static telsano.ui.RSRCalendarTest.MONTH_FIRST;

import javax.swing.JButton;
import javax.swing.JFrame;

import org.junit.Test;

public class RSRDatePickerTest
{
	@Test
	public void dateChosenInThePopupReachesTheField() throws Exception
	{
		JFrame frame = new JFrame();
		RSRDatePicker picker = new RSRDatePicker();
		frame.getContentPane().add(picker);
		frame.setSize(220, 60);
		frame.setVisible(true);

		clickLater(find(picker, JButton.class, null));
		// The popup's day and OK are pressed inside answer only after waitFor has returned the
		// shown dialog.
		RSRCalendarDialog popup = waitFor(RSRCalendarDialog.class);
		answer(() -> {
			pressDay(popup.getG_udRSRCalendarObj(), 5);
			popup.getRootPane().getDefaultButton().doClick();
		});

		assertEquals(MONTH_FIRST, picker.getSelectedDate());
		// The frame is disposed so the shown window does not outlive the test.
		frame.dispose();
	}
}
