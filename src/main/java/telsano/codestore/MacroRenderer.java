/*
 * Renders macro list cells whose values are a type prefix, an underscore and a name. The prefix
 * picks the tooltip's type text, UNSLOT_ for unslotted and SLOT_ for slotted, and the shown text
 * is the part after the first underscore. One label instance is restyled and returned for every
 * cell.
 */
package telsano.codestore;

import java.awt.Color;
import java.awt.Component;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.ListCellRenderer;
import javax.swing.SwingConstants;

class MacroRenderer extends JLabel implements ListCellRenderer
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
		if(prmValue == null) return this;

		setOpaque(true);
		String value = prmValue.toString();
		String tooltip = "";

		// Neither prefix starts the other, so the test order is free; any other prefix leaves the
		// type text blank.
		if(value.startsWith("UNSLOT_"))
		{
			tooltip = "Unslotted Macro";
		}
		else if(value.startsWith("SLOT_"))
		{
			tooltip = "Slotted Macro";
		}

		ImageIcon icon = new ImageIcon(imagePath+"newMacro16.gif");
		this.setIcon(icon);

		if (prmIsSel)
		{
			this.setBackground(new Color(0xCCCCFF));
		}
		else
		{
			this.setBackground(Color.white);
			this.setForeground(Color.black);

		}

		this.setHorizontalTextPosition(SwingConstants.RIGHT);

		// Cuts after the first underscore: "SLOT_my_macro" shows as "my_macro"; with no underscore
		// indexOf gives -1, so the whole value is kept.
		value = value.substring(value.indexOf("_")+1, value.length());

		this.setToolTipText("<html><body>"+
							"<table cellpadding=2>"+
							"<tr><th colspan=2>Macro Description</th></tr>"+
							"<tr><td bgcolor=#ccccff>Name</td><td td bgcolor=#ffffff><b>"+value+"</b></td></tr>"+
							"<tr><td bgcolor=#ccccff>Type</td><td bgcolor=#ffffff><b>"+tooltip+"</b></td></tr>"+
							"</table></body></html>");
		this.setText(value);

		return this;
	}

}
