/*
 * Runs RSRImageFilter's gray, invert, flip and waterMark filters over a 2 x 2 ARGB image and reads
 * each result back with PixelGrabber to compare exact pixel values. A second test filters the 2 x
 * 2 part at offset (1,1) of a 3 x 3 image.
 */
package telsano.uis;

import static org.junit.Assert.assertArrayEquals;

import java.awt.Image;
import java.awt.image.BufferedImage;
import java.awt.image.PixelGrabber;

import javax.swing.JPanel;

import org.junit.Test;

public class RSRImageFilterTest
{
	static final int RED = 0xFFFF0000, DARK = 0xFF102030, GREEN = 0xFF00FF00, BLUE = 0xFF0000FF;
	JPanel app = new JPanel();

	static BufferedImage image(int size, int... pixels)
	{
		BufferedImage image = new BufferedImage(size, size, BufferedImage.TYPE_INT_ARGB);
		image.setRGB(0, 0, size, size, pixels, 0, size);
		return image;
	}

	static int[] pixels(Image image) throws InterruptedException
	{
		// Takes the top-left 2 x 2 pixels in default ARGB form; grabPixels waits until the image
		// has been produced, so filtered images can be read straight away.
		PixelGrabber grabber = new PixelGrabber(image, 0, 0, 2, 2, true);
		grabber.grabPixels();
		return (int[])grabber.getPixels();
	}

	RSRImageFilter filter()
	{
		return new RSRImageFilter(app, image(2, RED, DARK, GREEN, BLUE), 2, 2);
	}

	@Test
	public void filtersChangeKnownPixels() throws Exception
	{
		// gray is 0.33 red + 0.56 green + 0.11 blue, cut to a whole number
		assertArrayEquals(new int[] { 0xFF545454, 0xFF1C1C1C, 0xFF8E8E8E, 0xFF1C1C1C }, pixels(filter().gray()));
		// Invert subtracts each colour channel from 255 and keeps alpha: DARK's 10, 20, 30 in hex
		// become EF, DF, CF.
		assertArrayEquals(new int[] { 0xFF00FFFF, 0xFFEFDFCF, 0xFFFF00FF, 0xFFFFFF00 }, pixels(filter().invert()));
		// Flip turns the image half round, reversing rows and columns: RED, DARK, GREEN, BLUE read
		// back BLUE, GREEN, DARK, RED.
		assertArrayEquals(new int[] { BLUE, GREEN, DARK, RED }, pixels(filter().flip()));
		// waterMark grays the first and third pixels as gray() does and leaves DARK and BLUE
		// unchanged.
		assertArrayEquals(new int[] { 0xFF545454, DARK, 0xFF8E8E8E, BLUE }, pixels(filter().waterMark()));
	}

	@Test
	public void offsetConstructorTakesThePartAtTheOffset() throws Exception
	{
		BufferedImage image = image(3, 0xFF000000, 0xFF000001, 0xFF000002, 0xFF000003, 0xFF000004,
				0xFF000005, 0xFF000006, 0xFF000007, 0xFF000008);
		// Offset (1,1) with size 2 x 2 takes pixels 4, 5, 7 and 8 of the 3 x 3 image; flipped they
		// read 8, 7, 5, 4.
		RSRImageFilter filter = new RSRImageFilter(app, image, null, 1, 1, 2, 2);

		assertArrayEquals(new int[] { 0xFF000008, 0xFF000007, 0xFF000005, 0xFF000004 }, pixels(filter.flip()));
	}
}
