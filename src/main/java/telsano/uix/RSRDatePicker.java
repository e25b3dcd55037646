package telsano.uix;

import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JTextField;

import telsano.ui.RSRCalendar;

////////////////////////////////////////////////////////////
//  UserControl implementation that allows a button to popup
//  the calendar object
//
//  Also allows the user to key in the date directly
//
//  To Use :
//      RSRDatePicker iDatePickerObj = new RSRDatePicker();
//      iDatePickerObj.setSelectedDate("MMDDYYYY");
//
//  The popup dialog is placed next to the button fitted onto
//  this usercontrol. If there isn't enough space to the right
//  or at the bottom of the screen, it is moved to the left
//  or above instead.
////////////////////////////////////////////////////////////

public class RSRDatePicker extends JPanel implements ActionListener
{
    // both these are standard components
    private JButton tbPopup = null;
    private JTextField tfDate = null;
    private RSRCalendar rsrCalendarObj = null;
    private JDialog jdDatePickerPopup = null;

    // Popup dialog holding the calendar
    private RSRCalendarDialog wnDatePickerPopup = null;

	private JButton ivjtbPopup = null;
	private JTextField ivjtfDate = null;

    ///////////////////////////////////////////////////////////
    //  Standard Java Usercontrol Constructor
    ///////////////////////////////////////////////////////////
	public RSRDatePicker()
	{
		this.initialize();
	}

    ///////////////////////////////////////////////////////////
    //  Opens the popup when the button is pressed.
    ///////////////////////////////////////////////////////////
	public void actionPerformed(ActionEvent e)
	{
		if ( e.getSource() == this.gettbPopup() )
		{
			this.showPopup();
		}

		return;
	}

    ///////////////////////////////////////////////////////////
    //  Standard Swing Code
    ///////////////////////////////////////////////////////////
    private RSRCalendar getRsrCalendarObj()
    {
		if ( this.rsrCalendarObj == null)
		{
			// showPopup only reads this calendar's size. It is a separate calendar from the one
			// shown in the dialog, and its format, DATE_DDMMYYYY, differs from the dialog's
			// initial DATE_MMDDYYYY.
			this.rsrCalendarObj = new RSRCalendar(this);
			this.rsrCalendarObj.setName("rsrCalendarObj");
			this.rsrCalendarObj.setDateFormat(RSRCalendar.DATE_DDMMYYYY);
		}
		return this.rsrCalendarObj;
    }

    ///////////////////////////////////////////////////////////
    //  Get the selected date onto this datapicker
    //	Just return the value in the textbox
    ///////////////////////////////////////////////////////////
    public String getSelectedDate()
    {
        // This returns the raw field text without validation. It stays "MM/DD/YYYY" until a date
        // is chosen, typed or set.
        return this.gettfDate().getText();
    }

    ///////////////////////////////////////////////////////////
    //  Semi Standard Swing Creation
    ///////////////////////////////////////////////////////////
 	private JButton gettbPopup()
	{
		if ( this.ivjtbPopup == null)
		{
			try
			{
 				this.ivjtbPopup = new JButton();
 				this.ivjtbPopup.setName("tbPopup");
 				// ImageIcon(String) loads from a file path relative to the working directory.
 				this.ivjtbPopup.setIcon(new ImageIcon("images/Forward16.gif"));
				this.ivjtbPopup.setText("");
				// Absolute bounds take effect because initialize() uses a null layout. At x=87 the
				// button sits just right of the text field, which spans 11 to 86.
				this.ivjtbPopup.setBounds(87, 6, 20, 20);
			}
			catch ( Throwable ivjExc )
			{
				this.notifyException(ivjExc);
			}
		}
		return this.ivjtbPopup;
	}

    ///////////////////////////////////////////////////////////
    //  Semi Standard way of getting the text field. 
    ///////////////////////////////////////////////////////////
 	private JTextField gettfDate()
	{
		if ( this.ivjtfDate == null)
		{
			try
			{
 				this.ivjtfDate = new JTextField();
 				this.ivjtfDate.setName("tfDate");
 				this.ivjtfDate.setText("MM/DD/YYYY");
				// The field (11+75=86) and the button (87+20=107) fit inside the 109x31 panel.
				this.ivjtfDate.setBounds(11, 6, 75, 20);
				this.ivjtfDate.setColumns(10);
			}
			catch ( Throwable ivjExc )
			{
				this.notifyException(ivjExc);
			}
		}
		return this.ivjtfDate;
	}

    public RSRCalendarDialog getwnDatePickerPopup()
    {
		if ( this.wnDatePickerPopup == null)
		{
			// One dialog is created and reused for every popup. A disposed window can be shown
			// again.
			this.wnDatePickerPopup = new RSRCalendarDialog(this);
			// Modality makes setVisible in showPopup block until the dialog closes.
			this.wnDatePickerPopup.setModal(true);
			this.wnDatePickerPopup.setName("wnDatePickerPopup");
		}
		return this.wnDatePickerPopup;
    }

    ///////////////////////////////////////////////////////////
    //  .hidePopup()
    //  Hide the popup and writeback the button
    ///////////////////////////////////////////////////////////
    public void hidePopup()
    {
		// OK and Cancel have already disposed the dialog by this point. This call also restores
		// the forward icon that showPopup swapped out.
		this.getwnDatePickerPopup().dispose();

		this.gettbPopup().setIcon(new ImageIcon("images/Forward16.gif"));

		return;
    }

    ///////////////////////////////////////////////////////////
    //  Standard Java code.
    ///////////////////////////////////////////////////////////
 	private void initialize()
	{
		try
		{
			this.setName("RSRDatePicker");
			this.setLayout(null);
			this.setSize(109, 31);
 			// The name passed as a constraint is ignored by the null layout.
 			this.add(this.gettfDate(), this.gettfDate().getName());
 			this.add(this.gettbPopup(), this.gettbPopup().getName());
 		} catch ( java.lang.Throwable ivjExc )
		{
			this.notifyException(ivjExc);
		}

		// startup() runs even if building the components threw, so the button may be null here.
		this.startup();

		return;
	}

    ///////////////////////////////////////////////////////////
    //  Code to test out the object itself.
    ///////////////////////////////////////////////////////////
	public static void main(java.lang.String[] p_args)
	{
		JFrame iFrame = new JFrame("Date Picker Test");
		RSRDatePicker iDatePicker = new RSRDatePicker();

  		iFrame.getContentPane().add(iDatePicker);

  		iFrame.addWindowListener(new java.awt.event.WindowAdapter()
  			{
   				public void windowClosing(java.awt.event.WindowEvent p_e)
    			{
    				System.gc();
    				System.exit(0);
				}
			});

  		iFrame.setSize(220, 60);
  		iFrame.setVisible(true);
  		iFrame.getContentPane().list(System.out);
	}

    ///////////////////////////////////////////////////////////
    //  Standard Swing Exception Handling. Just prints out the
    //  callstack
    ///////////////////////////////////////////////////////////
	private void notifyException(Throwable p_ivjExc)
	{
		p_ivjExc.printStackTrace();
		System.out.println("Exception " + p_ivjExc);
	}

    ///////////////////////////////////////////////////////////
    //  Getters, Setters for a standard JavaBean
    ///////////////////////////////////////////////////////////
    public void setRsrCalendarObj(RSRCalendar p_rsrCalendarObj)
    {
		this.rsrCalendarObj = p_rsrCalendarObj;
		return;
    }

    public void setSelectedDate(String p_SelectedDate)
    {
		this.gettfDate().setText(p_SelectedDate);
		return;
    }

    public void setWnDatePickerPopup(RSRCalendarDialog p_wnDatePickerPopup)
    {
		this.wnDatePickerPopup = p_wnDatePickerPopup;
		return;
    }

    ///////////////////////////////////////////////////////////
    //  .showPopup()
    //  Real code that is used to bring up the calendar object.
    //	1. Initialize the icons
    //	2. Get the screen values. We need them soon
    //	3. Get button co-ordinates
    //	4. Get calendar coordinates
    //	5. If space is unavailable at the x-axis bring it to a place
    //		to the left of it
    //	6. If space is unavailable at the y-axis, bring the calendar to a
    //		position a little above it.
    //	7. Use setLocation(x, y) to position it.
    //	8. Now set it to be visible
    //	9. Copy the chosen date into the text field and hide the popup
    ///////////////////////////////////////////////////////////
    public void showPopup()
    {
		// The back icon marks the popup as open until hidePopup restores it.
		this.gettbPopup().setIcon(new ImageIcon("images/Back16.gif"));

		// get working area
		Toolkit iToolkit = Toolkit.getDefaultToolkit();
		Dimension iDimension = iToolkit.getScreenSize();
		
		int screenWidth = iDimension.width;
		int screenHeight = iDimension.height;

		// get picker size
		int pickerWidth = this.getSize().width;
		int pickerHeight = this.getSize().height;

		// get button co-ordinates
		int buttonFrameX = 0;
		int buttonFrameY = 0;
		int buttonWidth = 0;
		int buttonHeight = 0;

        // getLocationOnScreen throws IllegalComponentStateException unless the button is showing,
        // so showPopup only works while the picker is on screen.
        buttonFrameX = (int) this.gettbPopup().getLocationOnScreen().getX();
        buttonFrameY = (int) this.gettbPopup().getLocationOnScreen().getY();

		buttonWidth = this.gettbPopup().getSize().width;
		buttonHeight = this.gettbPopup().getSize().height;

		// get calendar size

		int calendarWidth = this.getRsrCalendarObj().getSize().width;
		int calendarHeight = getRsrCalendarObj().getSize().height;

		// calculate popup location
		int locX = buttonFrameX + buttonWidth;
		int locY = buttonFrameY;

		// not enough space on the right?
		// then reverse the popup
		if ( (screenWidth - (buttonFrameX + calendarWidth)) < 0 ) 
		{
		    locX = buttonFrameX - calendarWidth - buttonWidth - pickerWidth;
		}

		// not enough space at the bottom?
		// then reverse the popup
		if ( (screenHeight - (buttonFrameY + calendarHeight)) < 0 ) 
		{
		    // For example, with a 768 screen, the button at y=700, height 20, picker height 31 and
		    // calendar height 200: 768-(700+200) < 0, so locY = 700-200-20-31 = 449.
		    locY = buttonFrameY - calendarHeight - buttonHeight - pickerHeight;
		}

           this.getwnDatePickerPopup().setLocation(locX, locY);
           // This blocks until the dialog is closed with OK or Cancel.
           this.getwnDatePickerPopup().setVisible(true);

        // copy the chosen date into the text field, unless the dialog was cancelled
        if ( this.getwnDatePickerPopup().getOption() == RSRCalendarDialog.OK_OPTION )
        {
            // The copied text uses whichever format radio button was selected in the dialog.
            this.gettfDate().setText(this.getwnDatePickerPopup().getSelectedDate());
        }

        // This runs after both OK and Cancel, so the icon is always reset.
        this.hidePopup();

		return;
    }

    ///////////////////////////////////////////////////////////
    //  Initialize all components now..
    ///////////////////////////////////////////////////////////
    private void startup()
    {
		// The listener is attached only here, not in gettbPopup(). Calling startup() twice would
		// open the popup twice per click.
		this.gettbPopup().addActionListener(this);

		return;
    }
}
