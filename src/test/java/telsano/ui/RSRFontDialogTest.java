/*
 * Builds a font by selecting entries in RSRFontDialog's name, style and size lists and reads it
 * back through getSelectedFont. Clearing the family keeps the last font, and Cancel restores
 * Dialog bold 12 and sets the option to 1.
 */
package telsano.ui;

import static org.junit.Assert.assertEquals;
import static telsano.SwingTests.find;

import java.awt.Font;

import javax.swing.JButton;
import javax.swing.JList;

import org.junit.Test;

public class RSRFontDialogTest
{
	RSRFontDialog dlg = new RSRFontDialog();

	@Test
	public void choicesInTheListsBuildTheFontAndCancelRestoresTheDefault()
	{
		find(dlg, JList.class, "listFontNames").setSelectedValue("Serif", false);
		// The style list index is taken as the Font style constant, so ITALIC, 2, selects the
		// third entry.
		find(dlg, JList.class, "listFontStyles").setSelectedIndex(Font.ITALIC);
		find(dlg, JList.class, "listFontSizes").setSelectedValue("20", false);
		assertEquals(new Font("Serif", Font.ITALIC, 20), dlg.getSelectedFont());

		// a family deselected leaves the font as it was
		find(dlg, JList.class, "listFontNames").clearSelection();
		assertEquals(new Font("Serif", Font.ITALIC, 20), dlg.getSelectedFont());

		find(dlg, JButton.class, "Cancel").doClick();
		assertEquals(new Font("Dialog", Font.BOLD, 12), dlg.getSelectedFont());
		assertEquals(1, dlg.getOption());
	}
}
