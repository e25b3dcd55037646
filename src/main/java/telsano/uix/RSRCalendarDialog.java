/*
 * Shows a calendar in a modal dialog and reports whether the user confirmed a date. The
 * constructor stores the parent container, then startup builds each component through getters that
 * create it on first call. It also groups the two radio buttons, lays the panels out around the
 * calendar and centres the dialog on that parent. The dialog listens to all four controls: the
 * radio buttons switch the calendar's date format, OK copies the calendar's text into selectedDate
 * and sets OK_OPTION, and Cancel sets CANCEL_OPTION, with both then disposing the dialog. Because
 * setVisible forces modality, a caller's setVisible(true) returns once the dialog is disposed, and
 * getOption and getSelectedDate are read after that.
 */
package telsano.uix;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

import telsano.ui.RSRCalendar;
import telsano.uis.RSRConstants;

////////////////////////////////////////////////////////////
//  A modal dialog wrapping the RSRCalendar object.
//
//  The dialog shows the calendar together with radio buttons
//  that switch between the "short" and "long" date formats,
//  and OK / Cancel buttons.
//
//  To use:
//		RSRCalendarDialog iDatePickerObj = new RSRCalendarDialog(this);
//
//		iDatePickerObj.setVisible(true);
//		iDatePickerObj.getSelectedDate();
////////////////////////////////////////////////////////////

public class RSRCalendarDialog extends JDialog implements RSRConstants, ActionListener
{
	private RSRCalendar ivjRSRCalendarObj = null;
	private JPanel ivjPButtonPanel = null;
	private JPanel ivjPRadioPanel = null;
	private JButton ivjBOK = null;
	private JButton ivjBCancel = null;
	private JRadioButton ivjRBDateFormat1 = null;
	private JRadioButton ivjRBDateFormat2 = null;
	private javax.swing.ButtonGroup ivjBGDateFormat = null;

	// OK_OPTION when closed with OK, CANCEL_OPTION when cancelled
	private int option = CANCEL_OPTION;
	/**
	 * Container given to the constructor, used only to position the dialog.
	 */
	private Container parent = null;
	/**
	 * Stays null until OK is pressed.
	 */
	private String selectedDate = null;

 	public RSRCalendarDialog(Container p_parent)
	{
		super();
		// The parent must be stored before startup runs, because startup centres the dialog on
		// getParent().
		setParent(p_parent);
		this.startup();
		return;
	}

	/**
	 * Each event source is compared with the current value returned by the matching getter. Each
	 * branch returns, so one event triggers at most one action. The radio branches change only the
	 * format and leave the dialog open.
	 */
	public void actionPerformed(ActionEvent e)
	{
		if ( e.getSource() == getBCancel() )
		{
			setOption(CANCEL_OPTION);
			// Disposing the dialog ends the modal wait inside setVisible(true), so the caller
			// continues with option already set.
			this.dispose();

			return;
		}
		if ( e.getSource() == getBOK() )
		{
			// The date is read from the calendar before dispose(), so getSelectedDate() holds the
			// calendar's text as it was when OK was pressed. A later Cancel leaves this value in
			// place but sets option to CANCEL_OPTION.
			setSelectedDate(getG_udRSRCalendarObj().getDate());
			setOption(OK_OPTION);
			this.dispose();

			return;
		}
		if ( e.getSource() == getG_rbDateFormat1() )
		{
			// Keep the formats in step with the radio button labels.
			getG_udRSRCalendarObj().setDateFormat(RSRCalendar.DATE_MMDDYYYY);

			return;
		}
		if ( e.getSource() == getG_rbDateFormat2() )
		{
			getG_udRSRCalendarObj().setDateFormat(RSRCalendar.DATE_DDMMYYYY);

			return;
		}
	}

 	/**
 	 * Creates the Cancel button on first call and registers this dialog as its listener, so clicks
 	 * reach actionPerformed.
 	 */
 	private JButton getBCancel()
	{
		if ( this.ivjBCancel == null)
		{
 			this.ivjBCancel = new JButton();
 			this.ivjBCancel.setName("g_bCancel");
 			this.ivjBCancel.setText("Cancel");
 			this.ivjBCancel.addActionListener(this);
 			this.ivjBCancel.setMnemonic('C');
 		}
 		return this.ivjBCancel;
	}

 	public javax.swing.ButtonGroup getG_bgDateFormat()
 	{
  		if ( this.ivjBGDateFormat == null)
  		{
   			this.ivjBGDateFormat = new javax.swing.ButtonGroup();
  		}
  			return this.ivjBGDateFormat;
	}

 	private JButton getBOK()
	{
		if ( this.ivjBOK == null)
		{
 			this.ivjBOK = new JButton();
 			this.ivjBOK.setName("g_bOK");
 			this.ivjBOK.setText("OK");
 			this.ivjBOK.addActionListener(this);
 			this.ivjBOK.setMnemonic('O');
 		}
 		return this.ivjBOK;
	}

 	/**
 	 * Places OK to the left of Cancel, centred in a FlowLayout, on first call.
 	 */
 	private JPanel getPButtonPanel()
	{
 		if (ivjPButtonPanel == null)
 		{
 			ivjPButtonPanel = new JPanel();

			FlowLayout ivjPButtonPanelLayout = new FlowLayout();
			ivjPButtonPanelLayout.setAlignment(FlowLayout.CENTER);

			ivjPButtonPanel.setLayout(ivjPButtonPanelLayout);
			ivjPButtonPanel.setName("g_pButtonPanel");

			ivjPButtonPanel.add(getBOK());
			ivjPButtonPanel.add(getBCancel());
		}
 		return this.ivjPButtonPanel;
	}

 	private JPanel getPRadioPanel()
	{
 		if (ivjPRadioPanel == null)
 		{
 			ivjPRadioPanel = new JPanel();

			// BoxLayout must be given the container it lays out. Y_AXIS stacks the two radio
			// buttons vertically.
			BoxLayout ivjPRadioPanelLayout = new BoxLayout(ivjPRadioPanel, BoxLayout.Y_AXIS);

			this.ivjPRadioPanel.setLayout(ivjPRadioPanelLayout);
			this.ivjPRadioPanel.setName("g_pRadioPanel");

			this.ivjPRadioPanel.add(getG_rbDateFormat1());
			this.ivjPRadioPanel.add(getG_rbDateFormat2());
		}
 		return this.ivjPRadioPanel;
	}

	public JRadioButton getG_rbDateFormat1()
	{
		if ( this.ivjRBDateFormat1 == null)
		{
 			// This button starts selected to match the calendar's initial DATE_MMDDYYYY. Change
 			// both together.
 			this.ivjRBDateFormat1 = new JRadioButton("MM/DD/YYYY", true);
 			this.ivjRBDateFormat1.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 10));
 			this.ivjRBDateFormat1.setName("g_rbDateFormat1");
 			this.ivjRBDateFormat1.addActionListener(this);
 		}
 		return this.ivjRBDateFormat1;
	}

	public JRadioButton getG_rbDateFormat2()
	{
		if ( this.ivjRBDateFormat2 == null)
		{
 			// Starts unselected, since the MM/DD/YYYY button is the initial choice.
 			this.ivjRBDateFormat2 = new javax.swing.JRadioButton("DD/MM/YYYY", false);
 			this.ivjRBDateFormat2.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 10));
 			this.ivjRBDateFormat2.setName("g_rbDateFormat2");
 			this.ivjRBDateFormat2.addActionListener(this);
 		}
 		return this.ivjRBDateFormat2;
	}

    ///////////////////////////////////////////////////////////
    //  Get the RSR Calendar Object
    ///////////////////////////////////////////////////////////
	public RSRCalendar getG_udRSRCalendarObj()
	{
		if ( this.ivjRSRCalendarObj == null)
		{
 			this.ivjRSRCalendarObj = new RSRCalendar(this);
 			this.ivjRSRCalendarObj.setName("g_udRSRCalendarObj");
 			// DATE_MMDDYYYY agrees with the pre-selected MM/DD/YYYY radio button.
 			this.ivjRSRCalendarObj.setDateFormat(RSRCalendar.DATE_MMDDYYYY);
 		}
 		return this.ivjRSRCalendarObj;
	}

	/**
	 * Read after setVisible(true) returns. It stays CANCEL_OPTION unless OK was pressed.
	 */
	public int getOption()
	{
		return this.option;
	}

	/**
	 * Returns the stored container rather than the AWT hierarchy parent. startup uses this value
	 * for placement.
	 */
	public Container getParent()
	{
		return this.parent;
	}

    public String getSelectedDate()
    {
		return this.selectedDate;
    }

 	/**
 	 * These setters only replace the field. A component already added by startup stays on screen,
 	 * and actionPerformed compares against the field's new value.
 	 */
 	public void setG_bCancel(JButton p_BCancel)
	{
		this.ivjBCancel = p_BCancel;
	}

	public void setG_bgDateFormat(ButtonGroup p_BGDateFormat)
	{
		this.ivjBGDateFormat = p_BGDateFormat;
	}

 	public void setG_bOK(JButton p_BOK)
	{
		this.ivjBOK = p_BOK;
	}

 	public void setG_pButtonPanel(JPanel p_PButtonPanel)
	{
		this.ivjPButtonPanel = p_PButtonPanel;
	}

 	public void setG_pRadioPanel(JPanel p_PRadioPanel)
	{
		this.ivjPRadioPanel = p_PRadioPanel;
	}

 	public void setG_rbDateFormat1(JRadioButton p_RBDateFormat1)
	{
		this.ivjRBDateFormat1 = p_RBDateFormat1;
	}

 	public void setG_rbDateFormat2(JRadioButton p_RBDateFormat2)
	{
		this.ivjRBDateFormat2 = p_RBDateFormat2;
	}

 	public void setG_udRSRCalendarObj(RSRCalendar p_RSRCalendarObj)
	{
		this.ivjRSRCalendarObj = p_RSRCalendarObj;
	}

 	private void setOption(int p_option)
 	{
		this.option = p_option;
	}

	public void setParent(Container p_parent)
	{
		this.parent = p_parent;
	}

    public void setSelectedDate(String p_selectedDate)
    {
		this.selectedDate = p_selectedDate;
    }

    ///////////////////////////////////////////////////////////
    //  Overrides setVisible so that the dialog is always
    //  shown as modal (via the setModal call)
    ///////////////////////////////////////////////////////////
 	public void setVisible(boolean b)
 	{
		// Modality is set before showing so that the call blocks until the dialog is disposed.
		setModal(true);
		super.setVisible(b);

		return;
	}

 	private void startup()
 	{
		// The ButtonGroup makes the two format buttons mutually exclusive, so selecting one clears
		// the other.
		this.getG_bgDateFormat().add(this.getG_rbDateFormat1());
		this.getG_bgDateFormat().add(this.getG_rbDateFormat2());

 		// OK becomes the root pane's default button, so pressing Enter fires the OK branch of
 		// actionPerformed.
 		this.getRootPane().setDefaultButton(this.getBOK());
 		this.getContentPane().setLayout(new BorderLayout(2, 2));
		this.getContentPane().add(this.getPButtonPanel(), BorderLayout.SOUTH);
		this.getContentPane().add(this.getPRadioPanel(), BorderLayout.WEST);
		// The calendar takes the centre area, which receives the space left after the south and
		// west panels.
		this.getContentPane().add(this.getG_udRSRCalendarObj(), BorderLayout.CENTER);

  		// The size is fixed at 310 by 240 pixels and cannot be changed by the user.
  		this.setSize(310, 240);
  		this.setResizable(false);
  		// The title-bar close does nothing, so the window stays open until OK or Cancel disposes
  		// it.
  		this.setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
  		this.setLocationRelativeTo(this.getParent());

		return;
	}
}
