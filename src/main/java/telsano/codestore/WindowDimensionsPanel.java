/*
 * Panel that lets the user pick a window width and height with two sliders and previews the choice
 * in a WindowChildrenSim drawn above them. The constructor builds the sliders from the given
 * container's current size before the panels that hold them, so initSliders has to run before
 * initPanels. Each slider move marks the panel adjusted and replaces data with the array returned
 * by the preview's getUIData, which a caller reads through getData.
 */
package telsano.codestore;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.Toolkit;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSlider;
import javax.swing.SwingConstants;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import telsano.ui.WindowChildrenSim;

public class WindowDimensionsPanel extends JPanel implements ChangeListener
{
	JSlider sldrW,sldrH;
	JPanel pSldr,pSldrW,pSldrH,pBtn,pControl;
	WindowChildrenSim wSim;
	JLabel lWidth,lHeight;

	/**
	 * Starts as cancel, and only setOption changes it.
	 */
	int option = CANCEL_OPTION;
	int data[] = new int[4];//x,y,w,h
	final Dimension SCREEN_DIM = Toolkit.getDefaultToolkit().getScreenSize();
	final int SCREEN_W = SCREEN_DIM.width;
	final int SCREEN_H = SCREEN_DIM.height;

	public static final int OK_OPTION = 0;
	public static final int CANCEL_OPTION = -1;
	private Container con;
	/**
	 * Stays false until a slider fires a change, letting callers tell whether data still holds its
	 * initial zeros.
	 */
	boolean adjusted;

	public int[] getData()
	{
		return data;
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
		wSim = null;
		sldrW = sldrH = null;
		pSldr = pBtn = pControl = pSldrH = pSldrW = null;
		lHeight = lWidth = null;
		System.gc();
	}

	public boolean isAdjusted()
	{
		return adjusted;
	}

	public void initSliders(Container con)
	{
		int maxW = SCREEN_W;
		int maxH = SCREEN_H;

		// Each slider's maximum is the screen size, raised to the container's size when the
		// container is larger, so the starting value never exceeds the maximum; for example a
		// 1366-wide screen and a 1500-wide window give a 0 to 1500 width slider.
		if(con.getSize().width > SCREEN_W)
			maxW = con.getSize().width;

		if(con.getSize().height > SCREEN_H)
			maxH = con.getSize().height;
		sldrW = new JSlider(0,maxW,con.getSize().width);
		sldrH = new JSlider(0,maxH,con.getSize().height);

		sldrH.addChangeListener(this);
		sldrW.addChangeListener(this);
	}

	public void initPanels()
	{
		lWidth = new JLabel("Width");
		lWidth.setHorizontalAlignment(SwingConstants.CENTER);
		lHeight = new JLabel("Height");
		lHeight.setHorizontalAlignment(SwingConstants.CENTER);

		pSldr = new JPanel(new GridLayout(1,2));

		pSldrW = new JPanel(new BorderLayout());
		pSldrW.add(lWidth,BorderLayout.NORTH);
		pSldrW.add(sldrW);

		pSldrH = new JPanel(new BorderLayout());
		pSldrH.add(lHeight,BorderLayout.NORTH);
		pSldrH.add(sldrH);

		pSldr.add(pSldrW);
		pSldr.add(pSldrH);

		pControl = new JPanel(new BorderLayout());
		pControl.add(pSldr,BorderLayout.CENTER);
	}

	public WindowDimensionsPanel(Container con)
	{
		super(new BorderLayout());
		this.con = con;
		wSim = new WindowChildrenSim(con);

		initSliders(con);
		initPanels();
		add(wSim);
		add(pControl,BorderLayout.SOUTH);
	}

	public void stateChanged(ChangeEvent e)
	{
		int w,h;
		if(e.getSource() == sldrW)
		{
			adjusted = true;
			w = sldrW.getValue();
			h = sldrH.getValue();
			wSim.setDrawingParams(w,h);
			data = wSim.getUIData();
		}
		else if(e.getSource() == sldrH)
		{
			adjusted = true;
			w = sldrW.getValue();
			h = sldrH.getValue();
			wSim.setDrawingParams(w,h);
			data = wSim.getUIData();
		}
	}
}
