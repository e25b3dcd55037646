package telsano;

import java.awt.Component;
import java.awt.Container;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.util.function.BooleanSupplier;

import javax.swing.AbstractButton;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import telsano.ui.RSRCalendar;

/**
 * Helpers for the tests that drive Swing windows.
 */
public class SwingTests
{
	/**
	 * The first component of the type under c, c included, whose name or button text is name (any
	 * name when null); null when there is none.
	 */
	public static <T> T find(Component c, Class<T> type, String name)
	{
		if(type.isInstance(c) && (name == null || name.equals(c.getName()) ||
				(c instanceof AbstractButton && name.equals(((AbstractButton)c).getText()))))
			return type.cast(c);

		if(c instanceof Container)
		{
			for(Component child : ((Container)c).getComponents())
			{
				T found = find(child, type, name);
				if(found != null) return found;
			}
		}
		return null;
	}

	public static void waitUntil(BooleanSupplier condition) throws InterruptedException
	{
		for(int i = 0; !condition.getAsBoolean(); i++)
		{
			if(i == 200) throw new AssertionError("timed out");
			Thread.sleep(50);
		}
	}

	/**
	 * Waits for a showing window that holds a component of the type, and gives that component.
	 */
	public static <T> T waitFor(Class<T> type) throws InterruptedException
	{
		Object found[] = new Object[1];
		waitUntil(() -> {
			for(Window w : Window.getWindows())
				if(w.isShowing() && (found[0] = find(w, type, null)) != null) return true;
			return false;
		});
		return type.cast(found[0]);
	}

	/**
	 * Clicks the button on the event thread, where a modal dialog that the click opens waits for
	 * an answer given through answer.
	 */
	public static void clickLater(AbstractButton button)
	{
		SwingUtilities.invokeLater(button::doClick);
	}

	/**
	 * Runs the answer on the event thread, inside the modal dialog's wait, then waits until the
	 * click that opened the dialog has ended.
	 */
	public static void answer(Runnable answer) throws Exception
	{
		SwingUtilities.invokeAndWait(answer);
		SwingUtilities.invokeAndWait(() -> {});
	}

	public static void press(Component c, int x, int y, boolean popupTrigger)
	{
		c.dispatchEvent(new MouseEvent(c, MouseEvent.MOUSE_PRESSED, 0,
				popupTrigger ? InputEvent.BUTTON3_DOWN_MASK : InputEvent.BUTTON1_DOWN_MASK,
				x, y, 1, popupTrigger, popupTrigger ? MouseEvent.BUTTON3 : MouseEvent.BUTTON1));
	}

	/**
	 * Presses the calendar's cell of the day, as a user's click on it does.
	 */
	public static void pressDay(RSRCalendar calendar, int day)
	{
		JTable table = find(calendar, JTable.class, null);
		for(int row = 0; row < table.getRowCount(); row++)
			for(int col = 0; col < table.getColumnCount(); col++)
				if(("" + day).equals(table.getValueAt(row, col)))
				{
					Rectangle cell = table.getCellRect(row, col, false);
					press(table, cell.x + 2, cell.y + 2, false);
				}
	}
}
