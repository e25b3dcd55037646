/*
 * Grabs a rectangle of an AWT image into an ARGB int array when constructed, then derives new
 * images from it: a 180-degree turn, grayscale, inversion and a half-gray pattern. Each effect
 * wraps width-by-height pixels in a MemoryImageSource, turns it into an image with the panel's
 * createImage and keeps it in dstImage. gray, invert and waterMark rewrite the shared array in
 * place, so each call starts from the previous one's output; flip fills a fresh array.
 */
package telsano.uis;

import java.awt.Image;
import java.awt.image.MemoryImageSource;
import java.awt.image.PixelGrabber;

import javax.swing.JPanel;

/**
 * An image filter class independent from any application
 * but needs a JPanel to create the resulting images
 */
public class RSRImageFilter {

	private transient Image srcImage = null;
	private transient Image dstImage = null;

	private transient int default_width = 0;
	private transient int default_height = 0;
	
	private transient JPanel app = null;

	private transient int default_xOffset = 0;
	private transient int[] grabbedPixels = null;
	private transient int default_yOffset = 0;
	private transient int progress = 0;
	private transient int lengthOfTask = 0;

	/** 
	* Creates new RSRImageFilter 
	*/
	public RSRImageFilter(
		JPanel app,
		Image img,
		int[] pixels,
		int width,
		int height) {
		this.app = app;
		this.srcImage = img;
		this.grabbedPixels = pixels;
		this.default_width = width;
		this.default_height = height;
		// The array holds width*height ints row by row, so pixel (x, y) sits at index y*width + x.
		this.grabbedPixels = new int[this.default_width * this.default_height];
		this.grabImagePixels();
	}

	/**
	* Creates new RSRImageFilter grabbing pixels from the given offsets
	*/
	public RSRImageFilter(
		JPanel app,
		Image img,
		int[] pixels,
		int xOffset,
		int yOffset,
		int width,
		int height) {
		this.app = app;
		this.srcImage = img;
		this.grabbedPixels = pixels;
		this.default_width = width;
		this.default_height = height;
		this.grabbedPixels = new int[this.default_width * this.default_height];
		this.default_xOffset = xOffset;
		this.default_yOffset = yOffset;
		this.grabImagePixels();
	}

	/**
	 * Constructor without a pixel array, for which the application takes defaults of image
	 */
	public RSRImageFilter(JPanel app, Image img, int width, int height) {
		this.app = app;
		this.srcImage = img;
		this.default_width = width;
		this.default_height = height;
		this.grabbedPixels = new int[this.default_width * this.default_height];
		this.grabImagePixels();

	}

	//Creates Flip effect of an existing image
	public synchronized Image flip() {

		int[] newpixels = new int[this.default_width * this.default_height];

		int length = newpixels.length;
		this.setLengthOfTask(length);
		try {

			// Reversing the whole row-major array mirrors both axes, turning the image 180
			// degrees: with width 3 and height 2, index 0 (top-left) takes index 5 (bottom-right).
			for (int i = 0; i < length; i++) {
				newpixels[i] = this.grabbedPixels[newpixels.length - 1 - i];
			}

			this.dstImage =
				this.app.createImage(
					new MemoryImageSource(
						this.default_width,
						this.default_height,
						newpixels,
						0,
						this.default_width));

		} catch (Exception e) {
			// On failure the message is printed and dstImage keeps its earlier value, null if no
			// effect has succeeded yet.
			System.err.println(e.getMessage());
		} finally {
			newpixels = null;
		}

		return this.dstImage;
	}

	private final boolean grabImagePixels() {
		PixelGrabber grabber = null;
		boolean success = false;
		try {
			grabber =
				new PixelGrabber(
					this.srcImage,
					this.default_xOffset,
					this.default_yOffset,
					this.default_width,
					this.default_height,
					this.grabbedPixels,
					0,
					this.default_width);
			// grabPixels blocks until the rectangle is copied into grabbedPixels, scanning width
			// ints per row from index 0.
			grabber.grabPixels();
			success = true;

		} catch (InterruptedException e) {
			System.err.println(e.getMessage());
			// Keeps the interrupt flag set for callers; the method then returns false, possibly
			// with a partly filled array.
			Thread.currentThread().interrupt();
		}

		return success;
	}

	//Creates a Gray Scale version of an existing image
	public synchronized Image gray() {

		int pixels[] = this.grabbedPixels;

		for (int i = 0; i < pixels.length; i++) {

			int red, green, blue;
			int pixel, gray;
			pixel = pixels[i];

			// Red is bits 16-23 and green bits 8-15; the & 0xFF keeps one byte and drops alpha and
			// sign bits left by the shift.
			pixel = pixel >> 16;
			red = pixel & 0xFF;

			pixel = pixels[i];
			pixel = pixel >> 8;
			green = pixel & 0xFF;

			pixel = pixels[i];
			blue = pixel & 0xFF;

			// Truncated weighted sum with weights adding to 1, so it stays within 0-255: red 128,
			// green 64, blue 32 give 35.84 + 42.24 + 3.52, so 81.
			gray = (int) ((0.56 * green) + (0.33 * red) + (0.11 * blue));
			gray = (gray << 16) | (gray << 8) | gray;

			pixels[i] = (0xFF000000) | gray;
		}

		try {

			this.dstImage =

				this.app.createImage(
					new MemoryImageSource(
						this.default_width,
						this.default_height,
						pixels,
						0,
						this.default_width));

		} catch (Exception e) {
			System.err.println(e.getMessage());
		} finally {
			pixels = null;
		}

		return this.dstImage;
	}

	//Creates an INVERT Effect of an existing image
	public synchronized Image invert() {

		int pixels[] = this.grabbedPixels;

		for (int i = 0; i < pixels.length; i++) {

			int red = 0, green = 0, blue = 0;

			// Subtracting then masking depends only on the low byte, so alpha and sign bits
			// cancel: for 0xFF804020, pixel >> 16 is -128, 255 + 128 is 383, and 383 & 255 is 127.
			red = ((255 - (pixels[i] >> 16)) & 255);
			green = ((255 - (pixels[i] >> 8)) & 255);
			blue = ((255 - pixels[i]) & 255);

			pixels[i] = 0xff000000 | (red << 16) | (green << 8) | blue;

		}
		try {
			this.dstImage = this.app.createImage(
			new MemoryImageSource(
					this.default_width,
					this.default_height,
					pixels,
					0,
					this.default_width));

		} catch (Exception e) {
			System.err.println(e.getMessage());
		} finally {
			pixels = null;
		}
		
		return dstImage;
	}

	public void setLengthOfTask(int length) {
		this.lengthOfTask = length;
	}

	public void setProgress(int progress) {
		this.progress = progress;
	}

	public String toString() {

		return "Image Filter Application V 1.0 : By A.B.Sample" ;

	}

	//Grays every other pixel of an existing image
	public synchronized Image waterMark() {

		int pixels[] = this.grabbedPixels;

		for (int i = 0; i < pixels.length; i++) {

			int red = 0, green = 0, blue = 0;
			int pixel, gray;

			// Only even indices change, so the pattern follows the width: width 4 grays columns 0
			// and 2 in every row, while width 3 alternates like a checkerboard.
			if (i % 2 == 0) {
				pixel = pixels[i];

				pixel = pixel >> 16;
				red = pixel & 0xFF;

				pixel = pixels[i];
				pixel = pixel >> 8;
				green = pixel & 0xFF;

				pixel = pixels[i];
				blue = pixel & 0xFF;

				gray = (int) ((0.56 * green) + (0.33 * red) + (0.11 * blue));
				gray = (gray << 16) | (gray << 8) | gray;

				pixels[i] = (0xFF000000) | gray;
			}

		}

		try {
			this.dstImage = this.app.createImage(
				new MemoryImageSource(
					this.default_width,
					this.default_height,
					pixels,
					0,
					this.default_width));

		} catch (Exception e) {
			System.err.println(e.getMessage());
		} finally {
			pixels = null;
		}
		
		return this.dstImage;
	}

}
