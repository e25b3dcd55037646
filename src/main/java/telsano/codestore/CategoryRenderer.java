/*
 * Renders category list cells with one shared label: each call restyles and returns the same
 * instance with a fixed category icon, a background chosen by selection, and the value's text,
 * also shown in an HTML tooltip.
 */
package telsano.codestore;

import java.awt.Color;
import java.awt.Component;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.ListCellRenderer;

class CategoryRenderer extends JLabel implements ListCellRenderer
{

	String pathSeparator = System.getProperty("file.separator");
	String imagePath     = "res"+pathSeparator+"images"+pathSeparator;

	public Component getListCellRendererComponent(
				JList prmList,
				Object prmValue,
				int prmIndex,
				boolean prmIsSel,
				boolean prmHasFocus)
	{
		// A null value returns the label untouched, still showing whatever the previous cell set.
		if(prmValue == null) return this;

		setOpaque(true);
		ImageIcon icon = new ImageIcon(imagePath+"newCategory16.gif");
		this.setIcon(icon);

		if (prmIsSel)
		{
			// The foreground is not changed for selected cells, so it keeps the last value set,
			// which is black after any unselected cell.
			this.setBackground(new Color(0xCCCCFF));
		}
		else
		{
			this.setBackground(Color.white);
			this.setForeground(Color.black);
		}

		this.setToolTipText("<html><b>Category :</b> "+prmValue.toString());
		this.setText(prmValue.toString());

		return this;
	}

}
