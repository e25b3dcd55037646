/*
 * Renders cells on alternating row backgrounds, even rows light gray and odd rows white unless
 * other colors are given, in blue text with a per-column icon; selected cells turn black on pale
 * blue. It returns itself, so every property is set again on each call.
 */
package telsano.uis;

import java.awt.Color;
import java.awt.Component;

import javax.swing.ImageIcon;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

//Renders table rows in two alternating colors
public class RSRTwoColorRenderer extends DefaultTableCellRenderer {

	private Color g_cOddColor = null;
	private	Color g_cEvenColor = null;

	public RSRTwoColorRenderer(
		Color OddColor,
		Color EvenColor) {
			this.g_cOddColor = OddColor;
			this.g_cEvenColor = EvenColor;
	 }

	 public Component getTableCellRendererComponent(
		JTable table,
		Object value,
		boolean isSelected,
		boolean hasFocus,
		int row,
		int column) {
			if(g_cEvenColor == null) g_cEvenColor = Color.lightGray;
			if	(g_cOddColor == null) g_cOddColor = Color.white;

		  	if(row % 2 == 0)
				setBackground(g_cEvenColor);
		  	else
				setBackground(g_cOddColor);


			ImageIcon newCat = new ImageIcon("res/images/newCategory16.gif");
		 	ImageIcon newMacro = new ImageIcon("res/images/newMacro16.gif");
			setForeground(Color.blue);
			
			  	// Clearing the icon for other columns stops a previous cell's icon from carrying
			  	// over on this reused component.
			  	if ( column == 1)
			    setIcon(newMacro);
				else if (column == 2)
			    setIcon(newCat);
			   else
			    setIcon(null);

			if(isSelected)
			  {
			    setForeground(Color.black);
			    setBackground(new Color(0xCCCCFF));
			  }

			setText(value.toString());
			setToolTipText(value.toString());

			return this;
  		}

}
