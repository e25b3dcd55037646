/*
 * Status bar panel that pairs a read-only message field with an icon for the message kind and a
 * progress bar. Each set...Message method swaps the icon and shows the text. reset blanks the icon
 * and text, zeroes the bar and clears the flag that setProgress checks, so setProgressParams must
 * be called again after every reset before progress can be shown. nullify drops the component
 * references, so it must be the last call made.
 */
package telsano.codestore;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JTextField;
import javax.swing.border.BevelBorder;

public class RSRMultiBar extends JPanel
{
	private JProgressBar pBar;
	//the text message will be shown here
	private JTextField messageBar;
	String fileSeparator,imagePath;
	private Icon icError,icInfo,icWarn,icBlank;
	/**
	 * Set only by setProgressParams and cleared by reset; setProgress throws while it is false.
	 */
	private boolean initPBar;
	private JLabel iconBar;

	public void nullify()
	{
		pBar = null;
		messageBar = null;
		imagePath = null;
		iconBar = null;
		fileSeparator = null;
		icError = icInfo = icWarn = icBlank = null;
		System.gc();
	}

	public RSRMultiBar()
	{
		fileSeparator = System.getProperty("file.separator");
		// Icons resolve relative to the working directory, for example res/images/error.gif on a
		// slash-separated system.
		imagePath = "res"+fileSeparator+"images"+fileSeparator;
		icError = new ImageIcon(imagePath+"error.gif");
		icInfo = new ImageIcon(imagePath+"info.gif");
		icWarn = new ImageIcon(imagePath+"warn.gif");
		icBlank = new ImageIcon(imagePath+"blank.gif");
		messageBar = new JTextField(100);

		messageBar.setEditable(false);
		iconBar = new JLabel(icBlank);
		pBar = new JProgressBar();
		setLayout(new BorderLayout());

		pBar.setPreferredSize(new Dimension(120,20));
		pBar.setForeground(Color.green);

		BevelBorder b = new BevelBorder(BevelBorder.LOWERED);
		iconBar.setBorder(b);
		messageBar.setBorder(b);
		pBar.setBorder(b);

		// Added without a constraint, so the message field takes the BorderLayout centre and
		// stretches between the icon on the west and the progress bar on the east.
		add(messageBar);
		add(iconBar,BorderLayout.WEST);
		add(pBar,BorderLayout.EAST);
	}

	public String getMessage()
	{
		return messageBar.getText();
	}

	public void setProgressParams(int min,int max)
	{
		pBar.setMinimum(min);
		pBar.setMaximum(max);
		initPBar = true;
	}

	public void setProgress(int val)throws Exception
	{
		if(initPBar)
		{
			pBar.setValue(val);
		}
		else
		{
			throw new Exception("Progress bar properties need to be set using setProgressParams(int min,int max) method");
		}
	}

	public void setErrorMessage(String message)
	{
		iconBar.setIcon(icError);
		messageBar.setText(message);
		messageBar.setToolTipText(message);
		// Moves the caret to the start so a message longer than the field shows its beginning,
		// while the tooltip carries the full text.
		messageBar.setCaretPosition(0);
	}

	public void setWarningMessage(String message)
	{
		iconBar.setIcon(icWarn);
		messageBar.setText(message);
		messageBar.setToolTipText(message);
		messageBar.setCaretPosition(0);
	}

	public void setInformationMessage(String message)
	{
		iconBar.setIcon(icInfo);
		messageBar.setText(message);
		messageBar.setToolTipText(message);
		messageBar.setCaretPosition(0);
	}

	public void reset()
	{
		iconBar.setIcon(icBlank);
		messageBar.setText("");
		pBar.setValue(0);
		//will have to re-initialise progres bar
		initPBar = false;
	}
}
