/*
 * Modal dialog that edits a window's size and a toolbar's dockability, wrapping a
 * WindowDimensionsPanel built for the owner frame or dialog. After it closes, the caller reads
 * getOption to see whether OK or Cancel was chosen, getData for the x, y, width and height, and
 * isDockable for the checkbox state. OK copies the panel's data, falling back to the owner's
 * current bounds when no slider was moved.
 */
package telsano.codestore;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

public class WindowPropertiesDialog extends JDialog implements ActionListener
{
	JCheckBox cbDock;
	WindowDimensionsPanel dimPanel = null;
	JButton bOK,bCancel;
	JPanel pnlContent,pnlButton;
	JLabel lTitle;

	/**
	 * Left at cancel unless OK is pressed, so closing through the window's close button also reads
	 * as cancel.
	 */
	int option = CANCEL_OPTION;
	int data[] = new int[4];//x,y,w,h

	public static final int OK_OPTION = 0;
	public static final int CANCEL_OPTION = -1;
	Container content;

	public int[] getData()
	{
		return data;
	}

	public boolean isDockable()
	{
		// The checkbox reads Toolbar Fixed, so checked means not dockable; initButtons checks it
		// when isDockable is false.
		return !(cbDock.isSelected());
	}

	public void setOption(int option)
	{
		this.option = option;
	}

	public int getOption()
	{
		return this.option;
	}

	public void nullify()
	{
		bOK = bCancel = null;
		cbDock = null;
		dimPanel = null;
		lTitle = null;
		pnlContent = null;
		pnlButton = null;
		content = null;
		System.gc();
	}

	public void initButtons(boolean isDockable)
	{
		bOK = new JButton("OK");
		bOK.setMnemonic('O');
		bCancel = new JButton("Cancel");
		bCancel.setMnemonic('C');

		bOK.addActionListener(this);
		bCancel.addActionListener(this);

		//a checkbox with the text as 'Toolbar Fixed' and if the box is checked,
		//then the dockability is false
		cbDock = new JCheckBox("Toolbar Fixed",!isDockable);
	}

	/**
	 * Uses cbDock, so initButtons has to run first.
	 */
	public void initPanels(Container con)
	{
		lTitle = new JLabel("Window Size and Position");
		dimPanel = new WindowDimensionsPanel(con);

		pnlContent = new JPanel(new BorderLayout());
		lTitle.setHorizontalAlignment(SwingConstants.CENTER);
		pnlContent.add(lTitle,BorderLayout.NORTH);
		pnlContent.add(dimPanel);

		cbDock.setHorizontalAlignment(SwingConstants.CENTER);
		pnlContent.add(cbDock,BorderLayout.SOUTH);

		pnlButton = new JPanel(new FlowLayout(FlowLayout.CENTER));
		pnlButton.add(bOK);
		pnlButton.add(bCancel);
	}

	//constructor
	public WindowPropertiesDialog(JFrame win,boolean isDockable)
	{
		super(win);
		this.content = win;

		initButtons(isDockable);
		initPanels(win);

		getRootPane().setDefaultButton(bOK);

		// Modal, so showing the dialog blocks the caller until actionPerformed or the close button
		// disposes it.
		setModal(true);
		setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);

		this.setTitle(win.getTitle()+" Properties");

		getContentPane().add(pnlContent);
		getContentPane().add(pnlButton,BorderLayout.SOUTH);

		// Fixed 215x287 size; the layout is not meant to stretch. It is centred once sized.
		setSize(215,287);
		setResizable(false);
		this.setLocationRelativeTo(win);
	}
	//constructor
	public WindowPropertiesDialog(JDialog dlg,boolean isDockable)
	{
		super(dlg);
		this.content = dlg;

		initButtons(isDockable);
		initPanels(dlg);

		getRootPane().setDefaultButton(bOK);

		setModal(true);
		setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);

		this.setTitle(dlg.getTitle()+" Properties");

		getContentPane().add(pnlContent);
		getContentPane().add(pnlButton,BorderLayout.SOUTH);

		setSize(215,287);
		setResizable(false);
		this.setLocationRelativeTo(dlg);
	}

	public void actionPerformed(ActionEvent ae)
	{
		if(ae.getSource() == bOK)
		{
			// This array belongs to the panel, so the fallback below writes into the panel's own
			// data as well. Without a slider move it still holds zeros, hence the fallback to the
			// owner's bounds; for example a frame at (100, 50) sized 800x600 gives {100, 50, 800,
			// 600}.
			this.data = dimPanel.getData();
			if(!(dimPanel.isAdjusted()))
			{
				data[0] = (int)content.getLocation().getX();
				data[1] = (int)content.getLocation().getY();
				data[2] = content.getSize().width;
				data[3] = content.getSize().height;
			}

			setOption(OK_OPTION);
			dispose();
		}
		else if(ae.getSource() == bCancel)
		{
			setOption(CANCEL_OPTION);
			dispose();
		}
	}
}
