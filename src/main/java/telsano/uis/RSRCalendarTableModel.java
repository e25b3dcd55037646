package telsano.uis;

import java.util.Calendar;
import java.util.GregorianCalendar;

import javax.swing.table.DefaultTableModel;

/**
 * A month laid out as six week rows by seven day columns, starting with Sunday. Cells hold day
 * numbers as strings, or null where no day falls.
 */
public class RSRCalendarTableModel extends DefaultTableModel {
	private static String[] strDaysOfWeek =
		{ "S", "M", "T", "W", "T", "F", "S" };
	private Object[][] objDates = null;
	private int currDateX;
	private int currDateY;

	/**
	 * iMonth is zero-based as in Calendar, so 0 is January.
	 */
	public RSRCalendarTableModel(int iYear, int iMonth) {
		this.objDates = getCalendarData(iYear, iMonth);
		this.setColumnIdentifiers(strDaysOfWeek);
	}

	/**
	 * Day d goes to row WEEK_OF_MONTH-1 and column DAY_OF_WEEK-1. If the 1st is a Wednesday it
	 * lands at [0][3] and Sunday the 5th at [1][0].
	 */
	private Object[][] getCalendarData(int iYear, int iMonth) {
		Object[][] strDaysArr = new Object[6][7];
		GregorianCalendar cal = new GregorianCalendar(iYear, iMonth, 1);
		// Weeks start on Sunday and the first week holds the 1st, whatever the default locale.
		cal.setFirstDayOfWeek(Calendar.SUNDAY);
		cal.setMinimalDaysInFirstWeek(1);
		int iDayOfWeek = cal.get(Calendar.DAY_OF_WEEK);

		int daysInMonth = 0;
		// A month outside 0 to 11 leaves daysInMonth at 0, so the grid stays all null.
		switch (iMonth) {
			case 0 :
				daysInMonth = 31;
				break; // Jan.
			case 1 :
				if (cal.isLeapYear(iYear)) {
					daysInMonth = 29;
				} else {
					daysInMonth = 28;
				} // Feb.
				break;
			case 2 :
				daysInMonth = 31;
				break; // March
			case 3 :
				daysInMonth = 30;
				break; // April
			case 4 :
				daysInMonth = 31;
				break; // May
			case 5 :
				daysInMonth = 30;
				break; // June
			case 6 :
				daysInMonth = 31;
				break; // July
			case 7 :
				daysInMonth = 31;
				break; // Aug.
			case 8 :
				daysInMonth = 30;
				break; // Sept.
			case 9 :
				daysInMonth = 31;
				break; // Oct.
			case 10 :
				daysInMonth = 30;
				break; // Nov.
			case 11 :
				daysInMonth = 31;
				break; // Dec.
		}

		for (int i = 0; i < daysInMonth; i++) {
			cal.set(iYear, iMonth, (i + 1));
			iDayOfWeek = cal.get(Calendar.DAY_OF_WEEK);
			int iWeekOfMonth = cal.get(Calendar.WEEK_OF_MONTH);
			// Only today's cell, if the displayed month holds it, records its position. currDateX
			// and currDateY stay 1-based (week of month, day of week), not array indices.
			Calendar today = Calendar.getInstance();
			if (cal.get(Calendar.YEAR) == today.get(Calendar.YEAR)
					&& cal.get(Calendar.DAY_OF_YEAR) == today.get(Calendar.DAY_OF_YEAR)) {
				currDateX = iWeekOfMonth;
				currDateY = iDayOfWeek;
			}

			strDaysArr[iWeekOfMonth - 1][iDayOfWeek -
				1] =
				String.valueOf((i + 1)); 
		}

		return strDaysArr;
	}

	public Class getColumnClass(int columnIndex) {
		return String.class;
	}

	/**
	 * @see javax.swing.table.TableModel#getColumnCount()
	 */
	public int getColumnCount() {
		return strDaysOfWeek.length;
	}

	/**
	 * Returns the currDateX.
	 * @return int
	 */
	public int getCurrDateX() {
		return currDateX;
	}

	/**
	 * Returns the currDateY.
	 * @return int
	 */
	public int getCurrDateY() {
		return currDateY;
	}

	/**
	 * @see javax.swing.table.TableModel#getRowCount()
	 */
	public int getRowCount() {
		// fixed six week rows; also called by the superclass constructor before objDates is set
		return 6;
	}

	/**
	 * @see javax.swing.table.TableModel#getValueAt(int, int)
	 */
	public Object getValueAt(int rowIndex, int columnIndex) {
		// Indices beyond 5 or 6 throw, since the grid is fixed at 6 by 7.
		return this.objDates[rowIndex][columnIndex];
	}

	/**
	 * @see javax.swing.table.TableModel#isCellEditable(int, int)
	 */
	public boolean isCellEditable(int rowIndex, int columnIndex) {
		return false;
	}

	/**
	 * Sets the currDateX.
	 * @param iCurrDateX The currDateX to set
	 */
	public void setCurrDateX(int iCurrDateX) {
		this.currDateX = iCurrDateX;
	}

	/**
	 * Sets the currDateY.
	 * @param iCurrDateY The currDateY to set
	 */
	public void setCurrDateY(int iCurrDateY) {
		this.currDateY = iCurrDateY;
	}

}
