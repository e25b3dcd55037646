/*
 * Table cell renderer that draws every cell on a vertical two-colour gradient with a black
 * one-pixel border and a fixed head.gif icon. getTableCellRendererComponent only sets text, icon
 * and border on the shared label. paintComponent then fills the gradient before JLabel paints the
 * content over it.
 */
package telsano.codestore;

import java.awt.Color;
import java.awt.Component;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.border.LineBorder;
import javax.swing.table.TableCellRenderer;

public class MacroTableCellRenderer extends JLabel implements TableCellRenderer
{

	Color color1 = null;
	Color color2 = null;

	public MacroTableCellRenderer()
	{
		this.color1 = Color.lightGray;
		this.color2 = Color.white;
	}

	public MacroTableCellRenderer(Color cell_1, Color cell_2)
	{
		this.color1 = cell_1;
		this.color2 = cell_2;
	}

	public Component getTableCellRendererComponent(JTable table, Object obj, boolean isSelected, boolean hasFocus, int row, int col)
	{
		// A null value keeps the previous cell's text, because the same label instance is reused
		// for every cell.
		if(obj != null) setText(obj.toString());
		// The path uses a literal slash, unlike the separator-built paths in the other renderers.
		setIcon(new ImageIcon("res/images/head.gif"));
		setBorder(new LineBorder(Color.black, 1));

		return this;
	}


	public void paintComponent(Graphics g)
    {
       int w = getSize().width;
       int h = getSize().height;

		// Null colours passed to the two-argument constructor fall back to the same defaults as
		// the no-argument constructor.
		if(this.color1 == null)
		{
			this.color1 = Color.lightGray;
		}

		if(this.color2 == null)
		{
			this.color2 = Color.white;
		}

       GradientPaint gp = new GradientPaint(
                        w, h/2, this.color1,
                        w, h, this.color2,
                        true);
       Graphics2D g2d = (Graphics2D) g;
       g2d.setPaint(gp);
       g2d.fillRect(0, 0, w, h);

	   super.paintComponent(g2d);
    }

}
