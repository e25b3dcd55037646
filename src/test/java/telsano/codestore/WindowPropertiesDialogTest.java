/*
 * Drives WindowPropertiesDialog by its width slider and OK button and checks the bounds it reports
 * through getData as x, y, width and height. A slider move gives a window centred on the screen,
 * OK without a move hands back the owner's bounds unchanged, and a JDialog owner seeds the sliders
 * with its size.
 */
package telsano.codestore;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.awt.Dimension;
import java.awt.Toolkit;

import javax.swing.JDialog;
import javax.swing.JFrame;

import org.junit.Test;

public class WindowPropertiesDialogTest
{
	JFrame owner = new JFrame("Owner");

	@Test
	public void sliderMoveGivesCentredBounds()
	{
		owner.setBounds(10, 20, 400, 300);
		WindowPropertiesDialog dlg = new WindowPropertiesDialog(owner, true);
		dlg.dimPanel.sldrW.setValue(500);
		dlg.bOK.doClick();

		Dimension screen = Toolkit.getDefaultToolkit().getScreenSize();
		// Expected x centres the 500-wide window and is cut down to a multiple of 5: on a 1920
		// screen 960 - 250 = 710 stays, on 1366 683 - 250 = 433 becomes 430.
		int x = (screen.width / 2 - 250) / 5 * 5;
		// The height slider is untouched, so the owner's height 300 gives the half height 150.
		int y = (screen.height / 2 - 150) / 5 * 5;
		assertArrayEquals(new int[] { x, y, 500, 300 }, dlg.getData());
		assertEquals(WindowPropertiesDialog.OK_OPTION, dlg.getOption());
	}

	@Test
	public void okWithNoMoveKeepsTheOwnersBounds()
	{
		owner.setBounds(10, 20, 400, 300);
		WindowPropertiesDialog dlg = new WindowPropertiesDialog(owner, true);
		dlg.bOK.doClick();

		assertArrayEquals(new int[] { 10, 20, 400, 300 }, dlg.getData());
	}

	@Test
	public void dialogOwnerGivesTheStartingSize()
	{
		JDialog ownerDialog = new JDialog(owner, "Owner Dialog");
		ownerDialog.setSize(320, 240);
		WindowPropertiesDialog dlg = new WindowPropertiesDialog(ownerDialog, true);

		assertEquals(320, dlg.dimPanel.sldrW.getValue());
		assertEquals(240, dlg.dimPanel.sldrH.getValue());
	}
}
