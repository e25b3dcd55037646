/*
 * Asks RSRTwoColorRenderer for cell components of a 2 x 3 table and checks the background stripe
 * per row and the selection colours.
 */
package telsano.uis;

import static org.junit.Assert.assertEquals;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JTable;

import org.junit.Test;

public class RSRTwoColorRendererTest
{
	@Test
	public void rowsAreStripedAndTheSelectionOverridesThem()
	{
		JTable table = new JTable(2, 3);
		RSRTwoColorRenderer renderer = new RSRTwoColorRenderer(Color.red, Color.green);

		// The second constructor colour goes to row 0 and the first to row 1, so row 0 is green
		// here.
		assertEquals(Color.green, renderer.getTableCellRendererComponent(table, "a", false, false, 0, 0).getBackground());
		assertEquals(Color.red, renderer.getTableCellRendererComponent(table, "a", false, false, 1, 0).getBackground());

		// A selected cell takes a fixed light blue background and black text in place of its row
		// colour.
		Component selected = renderer.getTableCellRendererComponent(table, "a", true, false, 1, 0);
		assertEquals(new Color(0xCCCCFF), selected.getBackground());
		assertEquals(Color.black, selected.getForeground());
	}
}
