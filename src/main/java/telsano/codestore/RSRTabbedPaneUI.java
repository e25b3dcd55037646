package telsano.codestore;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.RenderingHints;

import javax.swing.plaf.basic.BasicGraphicsUtils;
import javax.swing.plaf.basic.BasicTabbedPaneUI;

/*****************************************************************
 * Implements a custom tabbed pane interface for JTabbedPane     *
 *****************************************************************/

public class RSRTabbedPaneUI extends BasicTabbedPaneUI
{
	//paints the disabled tab labels in dark gray
	public void paintText(
	Graphics g,int tabPlacement,Font font,FontMetrics metrics,int tabIndex,String title,Rectangle textRect,boolean isSelected)
	{
		// disabled tabs are drawn in dark gray here, since super paints them in its own colours
		if(!(tabPane.isEnabledAt(tabIndex)))
		{
			g.setFont(font);
			g.setColor(Color.darkGray);
			BasicGraphicsUtils.drawStringUnderlineCharAt(g, title, tabPane.getDisplayedMnemonicIndexAt(tabIndex),
					textRect.x, textRect.y + metrics.getAscent());
			return;
		}

		// call super
		super.paintText(g, tabPlacement, font, metrics, tabIndex, title, textRect, isSelected);
	}

	//paints the tab fill
	public void paintTabBackground(Graphics g,int tabPlacement,int tabIndex,int x,int y,int w,int h,boolean isSelected)
	{
		Graphics2D g2d = (Graphics2D)g;

		g2d.setPaint(Color.lightGray);
		g2d.fillRect(x, y, w, h);

		super.paintTabBackground(g2d,tabPlacement,tabIndex,x,y,w,h,isSelected);
	}

	public void paintTabBorder(Graphics g,int tabPlacement,int tabIndex,int x,int y,int w,int h,boolean isSelected)
	{
		Color midColor = isSelected?new Color(0xCCCCFF):Color.lightGray;
		Color edgeColor = isSelected?new Color(0xFFFFFF):Color.lightGray;
		Color lineColor = isSelected?Color.black:Color.lightGray;
		// drawRect covers h+1 rows, so h is reduced first to keep the outline inside the tab.
		h--;

		// Vertical gradient from half height to the bottom. Because it is cyclic, the upper half
		// mirrors it. Unselected tabs use light gray at both ends, so they paint flat.
		GradientPaint gp = new GradientPaint(w,h/2,midColor,w,h,edgeColor,true);
		Graphics2D g2d = (Graphics2D)g;

		//paints the top line and the gradient fill of the tab
		g2d.setPaint(lineColor);
		g2d.drawLine(x,y,x+w,y);
		g2d.setPaint(gp);
		g2d.fillRect(x,y,w,h);

		// Antialiasing stays set on this Graphics for the outline and for the super call.
		g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,RenderingHints.VALUE_ANTIALIAS_ON);

		//paints the border around the current tab
		g2d.setPaint(Color.black);
		g2d.drawRect(x,y,w,h);

		super.paintTabBorder(g2d,tabPlacement,tabIndex,x,y,w,h,isSelected);
	}

	/**
	 * Replaces the default indicator entirely; nothing is drawn unless the selected tab's pane has
	 * focus.
	 */
	public void paintFocusIndicator(Graphics g,int tabPlacement,Rectangle[] rects,int tabIndex,Rectangle iconRect,Rectangle textRect,boolean isSelected)
	{
		//draws the focus indicator
		if(isSelected && tabPane.hasFocus())
		{
			g.setColor(Color.black);
			// Box starts one pixel left of and above the text, e.g. text at (10,5) sized 40x12
			// gives drawRect(9,4,41,11).
			g.drawRect(textRect.x-1,textRect.y-1,textRect.width+1,textRect.height-1);
		}
	}
}
