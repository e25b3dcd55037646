/*
 * Labels that paint their own background. Each constructor mirrors a JLabel one and turns opacity
 * off, then paintComponent fills the whole area with a gradient before JLabel draws the text and
 * icon on top.
 */
package telsano.codestore;

import java.awt.Color;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.Icon;
import javax.swing.JLabel;

public class MacroJLabel extends JLabel
	{

		public MacroJLabel()
		{
			super();
			// Kept non-opaque so JLabel's painting does not clear the background; the gradient in
			// paintComponent covers it instead.
			setOpaque(false);
		}

		public MacroJLabel(Icon image)
		{
			super(image);
			setOpaque(false);
		}

		public MacroJLabel(Icon image, int horizontalAlignment)
		{

			super(image, horizontalAlignment);
			setOpaque(false);
		}

		public MacroJLabel(String text)
		{
			super(text);
			setOpaque(false);
		}

		public MacroJLabel(String text, Icon icon, int horizontalAlignment)
		{
			super(text, icon, horizontalAlignment);
			setOpaque(false);
		}

		public MacroJLabel(String text, int horizontalAlignment)
		{
			super(text, horizontalAlignment);
			setOpaque(false);
		}

		public void paintComponent(Graphics g)
		{
			int w = getSize().width;
            int h = getSize().height;

            // Both points share x = w, so the colour changes only vertically; being cyclic, it
            // runs from the first colour at mid height to the second at the bottom and mirrors
            // above, e.g. for h = 20 the pure colours fall at y 10 and y 0 or 20.
            GradientPaint gp = new GradientPaint(
                        w, h/2, new Color(0xDDDDDD),
                        w, h, new Color(0xFFFAF0),
                        true);
            Graphics2D g2d = (Graphics2D) g;
            g2d.setPaint(gp);
            g2d.fillRect(0, 0, w, h);

			super.paintComponent(g2d);
		}
	}
