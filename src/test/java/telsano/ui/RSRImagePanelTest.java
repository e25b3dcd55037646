/*
 * Paints RSRImagePanel into an offscreen image at a chosen size and samples pixels, checking
 * tiling and stretching of a 2 x 2 image and the gray gradient drawn when there is no image.
 */
package telsano.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.image.BufferedImage;

import org.junit.Test;

public class RSRImagePanelTest
{
	static final int RED = Color.red.getRGB(), GREEN = Color.green.getRGB();

	// A 2 x 2 image, red and green above, blue and white below
	static BufferedImage tile()
	{
		BufferedImage tile = new BufferedImage(2, 2, BufferedImage.TYPE_INT_RGB);
		tile.setRGB(0, 0, 2, 2, new int[] { RED, GREEN, Color.blue.getRGB(), Color.white.getRGB() }, 0, 2);
		return tile;
	}

	static BufferedImage paint(RSRImagePanel panel, int size)
	{
		BufferedImage out = new BufferedImage(size, size, BufferedImage.TYPE_INT_RGB);
		// The size is set first because tiling, stretching and the gradient fill the panel's width
		// and height.
		panel.setSize(size, size);
		panel.paintComponent(out.getGraphics());
		return out;
	}

	@Test
	public void imageIsTiledOrStretched()
	{
		RSRImagePanel panel = new RSRImagePanel(tile(), true);
		BufferedImage tiled = paint(panel, 4);
		// Tiled at 4 x 4 the tile repeats, so (2,2) is the red corner of the lower-right copy and
		// (3,0) the green of the upper-right copy.
		assertEquals(RED, tiled.getRGB(2, 2));
		assertEquals(GREEN, tiled.getRGB(3, 0));

		panel.setTileSupported(false);
		BufferedImage stretched = paint(panel, 4);
		// Stretched to 4 x 4 each source pixel covers a 2 x 2 block, so (1,1) is still red and
		// (2,1) falls in green.
		assertEquals(RED, stretched.getRGB(1, 1));
		assertEquals(GREEN, stretched.getRGB(2, 1));
	}

	@Test
	public void noImageGivesGrayGradient()
	{
		BufferedImage out = paint(new RSRImagePanel(null, true), 100);

		int topLeft = new Color(out.getRGB(0, 0)).getRed();
		int bottomRight = new Color(out.getRGB(99, 99)).getRed();
		// Gray at the top-left and light gray at the bottom-right, with the red channel allowed to
		// differ by up to 3.
		assertTrue(Math.abs(topLeft - Color.gray.getRed()) < 4);
		assertTrue(Math.abs(bottomRight - Color.lightGray.getRed()) < 4);
	}
}
