/*
 * Paints table cells with alternating backgrounds: even rows (0, 2, ...) use the even colour and
 * odd rows the odd colour, with blue text. A selected cell instead gets black text on the fixed
 * 0xCCCCFF background.
 */
package telsano.codestore;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

/*

Table cell renderer with alternating row colours.

*/

public class MacroEditRenderer extends DefaultTableCellRenderer {

	private Color g_cOddColor = null;
	private Color g_cEvenColor = null;

	public MacroEditRenderer(Color cOddColor, Color cEvenColor) {
		super();
		this.g_cOddColor = cOddColor;
		this.g_cEvenColor = cEvenColor;
	}

	public Component getTableCellRendererComponent(
		JTable table,
		Object obj,
		boolean isSelected,
		boolean hasFocus,
		int row,
		int col)
	{

	   // Null constructor colours are replaced on first paint, light gray for even rows and white
	   // for odd, and kept from then on.
	   if(this.g_cEvenColor == null)
		{
			this.g_cEvenColor = Color.lightGray;
		}

	   if(this.g_cOddColor == null)
	   {
		   this.g_cOddColor = Color.white;
	   }

	   if( (row % 2) == 0)
	   {
			this.setBackground(this.g_cEvenColor);
  	   }
	   else
	   {
			this.setBackground(this.g_cOddColor);
	   }

	   this.setForeground(Color.blue);

	   if(isSelected)
	   {
			this.setForeground(Color.black);
			this.setBackground(new Color(0xCCCCFF));
	   }

	   // A null cell value throws here, since toString is called directly for both text and
	   // tooltip.
	   this.setText(obj.toString());
	   this.setToolTipText(obj.toString());

	   return this;
  	}
}
