/*
 * Shows a month grid for a chosen month and year and turns a clicked day into a date string. The
 * month combo, the digits-only year field and the year scroll bar are kept in step, and a change
 * to any of them ends in buildTables, which swaps in a fresh table model for the month and year
 * shown. Construction creates the child components lazily through their getters, fills the chooser
 * with today's month and year, builds the first table, and attaches listeners only after that, so
 * the setup steps raise no rebuilds. Pressing on a cell stores that day with the shown month and
 * year in the chosen order.
 */
package telsano.ui;

import java.awt.Container;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Calendar;

import javax.swing.JComboBox;
import javax.swing.JPanel;
import javax.swing.JScrollBar;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.border.EtchedBorder;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

import telsano.uis.RSRCalendarRenderer;
import telsano.uis.RSRCalendarTableModel;

/**
 * Acts as its own listener for the combo, the year field and the scroller, and each handler reads
 * the year from the field text and the month from the combo index, so the field must hold a
 * parsable int when an event arrives.
 */
public class RSRCalendar extends JPanel implements ActionListener, AdjustmentListener, FocusListener, ItemListener {
    private JPanel         pUserControls    = null;
    private JTable         tblCalendar      = null;
    private JScrollPane    scrTblCalendar   = null;
    private JComboBox      cmbMonth         = null;
    private JTextField     txtYear          = null;
    private JScrollBar     scrYearScroller  = null;
    /**
     * Last picked date as text, e.g. "3/14/" followed by the year field's text; it stays null
     * until a cell with a value is selected.
     */
    private String         date             = null;
    /**
     * True while a typed year is handed to the scroller, whose change then leaves the field as
     * typed.
     */
    private boolean        yearTyped        = false;

    /**
     * Values for setDateFormat; only these two pass its range check.
     */
    public static final int DATE_MMDDYYYY = 0;
    public static final int DATE_DDMMYYYY = 1;

    private int             dateFormat = DATE_MMDDYYYY;

    public RSRCalendar() {
        this(null);
    }

    /**
     * The container argument is not used; initialize does all the setup.
     */
    public RSRCalendar(Container c) {
        initialize();
    }

    public void actionPerformed(ActionEvent evt) {
        // Handle event for JTextField
        if (evt.getSource() == gettxtYear()) {
            setDataForTextFieldEvent();
        }
    }

    /**
     * Runs when the user scrolls and when YearDocument sets the scroller from a typed year. On a
     * scroll, the new value is written into the field; that setText passes through YearDocument,
     * which sets the scroller to the value it already holds, so no further event follows. With
     * yearTyped set, the field keeps the typed text. In both cases the grid is rebuilt from the
     * field text.
     */
    public void adjustmentValueChanged(AdjustmentEvent e) {
        // Handle event on JScrollBar
        if (e.getSource() == getscrYearScroller() && !yearTyped) {
            gettxtYear().setText(getscrYearScroller().getValue() + "");
        }
        buildTables(Integer.parseInt(gettxtYear().getText()), getcmbMonth().getSelectedIndex());
    }

    /**
     * Called last in startup, after the field, combo and scroller already hold today's values, so
     * those initial settings trigger none of these handlers.
     */
    private void attachListeners() {
        getcmbMonth().addItemListener(this);
        gettxtYear().addFocusListener(this);
        gettxtYear().addActionListener(this);
        gettblCalendar().addMouseListener(new TableMouseHandler(this));
        getscrYearScroller().addAdjustmentListener(this);
    }

    /**
     * Three-letter month names are added in calendar order, so a combo index equals the
     * Calendar.MONTH value (0 for January). The YearDocument is installed before the year is
     * written, so even the first year text goes through its digit check and sets the scroller.
     */
    private void buildChooser() {
        final String months[] = { "January", "February", "March", "April",
                                  "May", "June", "July", "August", "September",
                                  "October", "November", "December" };
        for (int i = 0; i < months.length; i++) {
            getcmbMonth().addItem(months[i].substring(0,3));
        }
        Calendar calendar = Calendar.getInstance();
        gettxtYear().setDocument( new YearDocument(this));
        gettxtYear().setText(String.valueOf(calendar.get(Calendar.YEAR)));
        getcmbMonth().setSelectedIndex(calendar.get(Calendar.MONTH));
    }
    
    /**
     * Each call replaces the model, and setModel rebuilds the columns, so the fixed 23-pixel
     * widths and the 1-pixel margin have to be applied again every time or the cells fall back to
     * default sizes.
     */
    private void buildTables(int year, int month) {
        RSRCalendarTableModel model = new RSRCalendarTableModel(year, month);
        gettblCalendar().setModel(model);

        int count = gettblCalendar().getColumnCount();
        for (int columnIndex = 0; columnIndex < count; columnIndex++) {
            gettblCalendar().getColumnModel().getColumn(columnIndex).setPreferredWidth(23);
            gettblCalendar().getColumnModel().getColumn(columnIndex).setMaxWidth(23);
            gettblCalendar().getColumnModel().setColumnMargin(1);
        }
    }

    public void focusGained(FocusEvent e) {
    }

    public void focusLost(FocusEvent e) {
        // Handle event for JTextField
        if (e.getSource() == gettxtYear()) {
            setDataForTextFieldEvent();
        }
    }

    /**
     * Each lazy getter creates its component on the first call and returns the same one after
     * that; a Throwable during creation is only printed, and the field stays null.
     */
    private JComboBox getcmbMonth() {
        if (this.cmbMonth == null) {
            try {
                this.cmbMonth = new javax.swing.JComboBox();
                this.cmbMonth.setName("cmbMonth");
                this.cmbMonth.setBounds(15, 5, 66, 23);
            } catch (java.lang.Throwable ivjExc) {
                notifyException(ivjExc);
            }
        }
        return this.cmbMonth;
    }

    public String getDate() {
        return this.date;
    }

    public int getDateFormat() {
        return this.dateFormat;
    }

    /**
     * Null layout: the field, combo and scroller sit at the absolute bounds set in their own
     * getters, and the second setBounds here replaces the first.
     */
    private JPanel getpUserControls() {
        if (this.pUserControls == null) {
            try {
                this.pUserControls = new javax.swing.JPanel();
                this.pUserControls.setName("pUserControls");
                this.pUserControls.setBorder(new EtchedBorder());
                this.pUserControls.setLayout(null);
                this.pUserControls.setBounds(16, 8, 182, 34);
                getpUserControls().add(gettxtYear(), gettxtYear().getName());
                getpUserControls().add(getcmbMonth(), getcmbMonth().getName());
                getpUserControls().add(getscrYearScroller(), getscrYearScroller().getName());
                this.pUserControls.setBounds(16, 8, 170, 34);
            } catch (java.lang.Throwable ivjExc) {
                notifyException(ivjExc);
            }
        }
        return this.pUserControls;
    }

    /**
     * Both scroll bars are off, so the 170 by 122 pane must hold a whole month grid. The table is
     * put in the viewport after the field is assigned, so the call from gettblCalendar back into
     * this getter returns this same pane instead of building a second one.
     */
    private JScrollPane getscrTblCalendar() {
        if (this.scrTblCalendar == null) {
            try {
                this.scrTblCalendar = new javax.swing.JScrollPane();
                this.scrTblCalendar.setName("scrTblCalendar");
                this.scrTblCalendar.setVerticalScrollBarPolicy(javax.swing.ScrollPaneConstants.VERTICAL_SCROLLBAR_NEVER);
                this.scrTblCalendar.setHorizontalScrollBarPolicy(javax.swing.ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
                this.scrTblCalendar.setBounds(16, 50, 170, 122);
                getscrTblCalendar().setViewportView(gettblCalendar());
                this.scrTblCalendar.setBounds(16, 50, 170, 122);
            } catch (java.lang.Throwable ivjExc) {
                notifyException(ivjExc);
            }
        }
        return this.scrTblCalendar;
    }

    /**
     * A vertical bar serves as a year stepper with a unit step of one, and it is left at the
     * current year.
     */
    private JScrollBar getscrYearScroller() {
        if (this.scrYearScroller == null) {
            try {
                this.scrYearScroller = new javax.swing.JScrollBar(
                                             javax.swing.JScrollBar.VERTICAL);
                this.scrYearScroller.setName("scrYearScroller");
                this.scrYearScroller.setMaximumSize(new Dimension(17, 5));
                this.scrYearScroller.setValue(1970);
                this.scrYearScroller.setMaximum(9999);
                this.scrYearScroller.setMinimum(1);
                this.scrYearScroller.setBounds(125, 5, 17, 23);
                this.scrYearScroller.setRequestFocusEnabled(true);
                this.scrYearScroller.setUnitIncrement(1);

                Calendar calendar = Calendar.getInstance();
                int year = calendar.get(Calendar.YEAR);
                this.scrYearScroller.setValue(year);
            } catch (java.lang.Throwable ivjExc) {
                notifyException(ivjExc);
            }
        }
        return this.scrYearScroller;
    }

    /**
     * AUTO_RESIZE_OFF keeps the fixed column widths from buildTables instead of stretching the
     * columns to the pane width.
     */
    private JTable gettblCalendar() {
        if (tblCalendar == null) {
            try {
                this.tblCalendar = new JTable();
                this.tblCalendar.setName("tblCalendar");
                this.getscrTblCalendar().setColumnHeaderView(this.tblCalendar.getTableHeader());
                this.tblCalendar.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
            } catch (java.lang.Throwable ivjExc) {
                notifyException(ivjExc);
            }
        }
        return this.tblCalendar;
    }

    private JTextField gettxtYear() {
        if (this.txtYear == null) {
            try {
                this.txtYear = new javax.swing.JTextField();
                this.txtYear.setName("txtYear");
                this.txtYear.setBounds(85, 5, 40, 23);
                this.txtYear.setHorizontalAlignment(JTextField.RIGHT);
            } catch (java.lang.Throwable ivjExc) {
                notifyException(ivjExc);
            }
        }
        return this.txtYear;
    }

    /**
     * Places the two panels at absolute positions, then calls startup, which relies on the
     * components created here.
     */
    private void initialize() {
        try {
            this.setName("Calendar");
            this.setLayout(null);
            this.setSize(215, 187);
            this.add(getpUserControls(), getpUserControls().getName());
            add(getscrTblCalendar(), getscrTblCalendar().getName());
        } catch (java.lang.Throwable ivjExc) {
            notifyException(ivjExc);
        }
        startup();
    }

    /**
     * Rebuilds on every item event from the combo. A month change gives both a deselect event for
     * the old month and a select event for the new one.
     */
    public void itemStateChanged(ItemEvent evt) {
        // Handle event for JComboBox
        if (evt.getSource() == getcmbMonth()) {
            int month = getcmbMonth().getSelectedIndex();
            buildTables(Integer.parseInt(gettxtYear().getText()), month);
        }
    }

    private void notifyException(Throwable exception) {
        System.out.println("Exception " + exception);
    }

    /**
     * Runs when the year field loses focus or Enter is pressed. A blank or one-character field,
     * e.g. "7", is reset to today's year and month; that setText goes through YearDocument and the
     * scroller, and the combo change fires itemStateChanged, so those events rebuild the grid.
     * Otherwise the typed year is used directly. The scroller then moves to the year, which fires
     * no event if it already holds that value.
     */
    private void setDataForTextFieldEvent() {
        int year = 0;
        int month = 0;

        // Based on the contents of the textfield update the jtable
        if (gettxtYear().getText().trim().length() == 0
                || gettxtYear().getText() == null ||
                (gettxtYear().getText().length() <= 1)) {
            // get the current year and month
            Calendar calendar = Calendar.getInstance();
            year = calendar.get(Calendar.YEAR);
            month = calendar.get(Calendar.MONTH);
            gettxtYear().setText(String.valueOf(year));
            getcmbMonth().setSelectedIndex(month);
        } else {
            // get the selected month
            month = getcmbMonth().getSelectedIndex();
            // get the entered year
            year = Integer.parseInt(gettxtYear().getText());
            // rebuild the table for the specified month and year
            buildTables(year, month);
        }
        // update the JScrollBar's value
        getscrYearScroller().setValue(year);
    }

    /**
     * With no cell selected the stored date is kept. A null cell value makes toString throw, which
     * is caught with a beep and also leaves the date unchanged. Example: combo index 2 and cell
     * "14" give "3/14/" plus the year text under DATE_MMDDYYYY, and "14/3/" plus the year under
     * DATE_DDMMYYYY.
     */
    public void setDate() {
        int row = this.gettblCalendar().getSelectedRow();
        int col = this.gettblCalendar().getSelectedColumn();

        if ( (row == -1) || (col == -1)) {
            return;
        } else {
            Object rv = null;
            try {
                rv = this.gettblCalendar().getValueAt(row, col).toString();
            } catch (NullPointerException e) {
                Toolkit.getDefaultToolkit().beep();
                rv = null;
            }
            String strDate = null;
            if (rv == null) {
                return;
            } else {
                strDate = rv.toString();
            }
            String year = this.gettxtYear().getText();
            String month = this.getcmbMonth().getSelectedIndex() + 1 + "";
            if (getDateFormat() == DATE_MMDDYYYY) {
                date = month + "/" + strDate + "/" + year;
            } else {
                if (getDateFormat() == DATE_DDMMYYYY) {
                    date = strDate + "/" + month + "/" + year;
                }
            }
        }
    }

    /**
     * Rejects values outside 0..1, then rebuilds the date from the current selection so the stored
     * string takes the new order at once.
     */
    public void setDateFormat(int dateFormat){
			if((dateFormat < DATE_MMDDYYYY) || (dateFormat > DATE_DDMMYYYY)) {
				throw new IllegalArgumentException("Invalid value entered for date format");
			}
			this.dateFormat = dateFormat;
			setDate();
    }

    /**
     * The year read back from the field is the one buildChooser just wrote, so it matches the
     * scroller. The calendar month can be used directly because the combo was set to it as well.
     * Cell selection is on so that one click picks a single day, and header dragging and resizing
     * are off so the fixed grid stays as built.
     */
    private void startup() {
        // Build the Comboboxes and add the year
        buildChooser();

        Calendar calendar = Calendar.getInstance();
        int month = calendar.get(Calendar.MONTH);
        int year = calendar.get(Calendar.YEAR);

        String strYear = gettxtYear().getText();
        if (strYear != null) {
            year = Integer.parseInt(strYear);
        }
        gettblCalendar().setCellSelectionEnabled(true);
        gettblCalendar().getTableHeader().setReorderingAllowed(false);
        gettblCalendar().getTableHeader().setResizingAllowed(false);
        gettblCalendar().setDefaultRenderer(String.class, new RSRCalendarRenderer());

        // Build the initial table
        buildTables(year, month);

        attachListeners();
    }

    // Accepts inserted text only if it is all digits, then syncs the year scroller
    private static class YearDocument extends PlainDocument {
        private final RSRCalendar calendar;

        private YearDocument(RSRCalendar calendar) {
            this.calendar = calendar;
        }

        /**
         * The insert is accepted only when every character is a digit; an empty string leaves flag
         * false and is dropped. After the insert, the whole field text is parsed and pushed to the
         * scroller with yearTyped set, so adjustmentValueChanged rebuilds the grid without
         * rewriting the field.
         */
        public void insertString(int offs, String str, AttributeSet a)
                throws BadLocationException {
            boolean flag = false;
            if (str == null) {
                return;
            } else {
                for (int i = 0; i < str.length(); i++) {
                    if (Character.isDigit(str.charAt(i)) == true) {
                        flag = true;
                    } else {
                        flag = false;
                        break;
                    }
                }
            }

            if (flag == true) {
                super.insertString(offs, str, a);
                int year = Integer.parseInt(calendar.gettxtYear().getText());
                calendar.yearTyped = true;
                calendar.getscrYearScroller().setValue(year);
                calendar.yearTyped = false;
            }
        }
    }

    private static class TableMouseHandler extends MouseAdapter {
        private final RSRCalendar calendar;

        private TableMouseHandler(RSRCalendar calendar) {
            this.calendar = calendar;
        }

        /**
         * Each press on the table reads the current selection into the date field again.
         */
        public void mousePressed(MouseEvent mouseEvent) {
            calendar.setDate();
        }
    }
}
