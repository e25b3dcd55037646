/*
 * Paints an RSRSimpleBarChart through a DebugGraphics subclass that records each red or blue
 * fillRect and each drawString, then compares them with the expected bars and labels. The
 * constructor is also checked to refuse an item count different from the number of colours.
 */
package telsano.ui;

import static org.junit.Assert.assertEquals;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;

import javax.swing.DebugGraphics;

import org.junit.Test;

public class RSRSimpleBarChartTest
{
	@Test
	public void barsAreTheirShareOfTheTotalWithLabels() throws Exception
	{
		RSRSimpleBarChart chart = new RSRSimpleBarChart(2, new Color[] { Color.red, Color.blue },
				new String[] { "Copper", "Zinc" }, new int[] { 25, 75 });
		List<String> bars = new ArrayList<>();
		List<String> labels = new ArrayList<>();

		chart.paint(new DebugGraphics(new BufferedImage(250, 80, BufferedImage.TYPE_INT_RGB).getGraphics()) {
			public void fillRect(int x, int y, int w, int h)
			{
				if(getColor().equals(Color.red) || getColor().equals(Color.blue))
					bars.add(x + "," + y + "," + w + "," + h);
				super.fillRect(x, y, w, h);
			}

			public void drawString(String s, int x, int y)
			{
				labels.add(s + "@" + x + "," + y);
				super.drawString(s, x, y);
			}
		});

		// Bars come out last item first, Zinc then Copper; widths 75 and 25 match each value's
		// share of the total 100, and rows are 20 apart at y 45 and 25.
		assertEquals(List.of("25,45,75,18", "25,25,25,18"), bars);
		// Before each item's percentage and name the 0 and 100 axis labels are drawn again; the
		// item baselines 60 and 40 sit 15 below their bars' tops.
		assertEquals(List.of("0@12,20", "100@135,20", "75%@130,60", "Zinc@170,60",
				"0@12,20", "100@135,20", "25%@130,40", "Copper@170,40"), labels);
	}

	@Test(expected = Exception.class)
	public void itemCountDifferentFromTheColoursIsRefused() throws Exception
	{
		new RSRSimpleBarChart(3, new Color[] { Color.red, Color.blue },
				new String[] { "Copper", "Tin", "Zinc" }, new int[] { 1, 2, 3 });
	}
}
