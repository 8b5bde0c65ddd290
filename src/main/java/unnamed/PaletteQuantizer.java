package unnamed;

import java.awt.color.ColorSpace;
import java.awt.image.BufferedImage;
import java.awt.image.ColorModel;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Quantize an image to a palette of at most 256 colors.
 */
public class PaletteQuantizer {
	/**
	 * Color component dimension
	 */
	public static final int DIMENSIONS = 3;

	private static final boolean DEBUG = false;

	/**
	 * Walk through an ArrayList of <CODE>ColorBox</CODE> objects, and split them until there are limit entries.
	 * 
	 * @param boxes The source color boxes
	 * @param limit The number of boxes to reach
	 * @param hist The histogram array
	 * @param bits The bits per color component
	 * @return An <CODE>ArrayList</CODE> of split <CODE>ColorBox</CODE> objects
	 */
	private ArrayList splitBoxes(ArrayList boxes, int limit, int[] hist, int bits) {
		int splitCount = 0;
		ArrayList ignore = new ArrayList();

		do {
			splitCount++;

			// Largest color box in which to apply a split
			ColorBox largest = null;
			int greatest = -1;
			for (int i = 0; i < boxes.size(); i++) {
				ColorBox box = (ColorBox) boxes.get(i);

				if (ignore.contains(box)) {
					continue;
				}

				int count = box.count;

				if (largest == null) {
					largest = box;
					greatest = count;

					continue;
				}

				if (count > greatest) {
					largest = box;
					greatest = count;
				}
			}

			if (largest == null) {
				break;
			}

			// Split the largest color box
			ColorBoxTriple split = bestSplit(hist, largest, bits);

			if (split != null) {
				boxes.remove(largest);
				boxes.add(ColorBoxTriple.getSecond(split));
				boxes.add(ColorBoxTriple.getThird(split));
			} else {
				ignore.add(largest);
			}
		} while (boxes.size() != limit);

		return boxes;
	}

	/**
	 * Try splitting a <CODE>ColorBox</CODE> on the dimension <CODE>dim</CODE> at position <CODE>pos</CODE>, and check the number
	 * of pixels in the resulting boxes.
	 * 
	 * @param hist The histogram
	 * @param box The source <CODE>ColorBox</CODE>
	 * @param dim The dimension to split
	 * @param bits The bits per color component
	 * @param firstSize The number of samples in the first semi-box
	 * @param pos The position along the axis to split the color box
	 * @return A <CODE>ColorBoxTriple</CODE> object if successful, otherwise <CODE>null</CODE>
	 */
	private ColorBoxTriple trySplit(int[] hist, ColorBox box, int dim, int bits, int firstSize, int pos) {
		int origSize = box.count;

		// The split position must lie inside the box
		if (pos < box.lower[dim] || pos >= box.upper[dim]) {
			return null;
		}

		// If the number of values in the first semi-box is less than 1, 
		// then we won't be able to split at <CODE>pos</CODE>, return null
		if (firstSize < 1 || firstSize >= origSize) {
			return null;
		}

		int secondSize2 = origSize - firstSize;
		if (secondSize2 < 1 || secondSize2 >= origSize) {
			return null;
		}

		// Create two new ColorBox objects
		int[] lower2 = new int[box.lower.length];
		System.arraycopy(box.lower, 0, lower2, 0, box.lower.length);

		int[] upper2 = new int[box.upper.length];
		System.arraycopy(box.upper, 0, upper2, 0, box.upper.length);

		upper2[dim] = pos;
		lower2[dim] = pos + 1;

		ColorBox first = new ColorBox(firstSize, bits, box.lower, upper2, hist);

		ColorBox second = new ColorBox(origSize - firstSize, bits, lower2, box.upper, hist);

		// Return a ColorBoxTriple of the results
		return new ColorBoxTriple(box, first, second);
	}

	/**
	 * Generate a pallet from the specified image
	 */
	public IntArrayView buildPalette(BufferedImage im, int maxSize) {
		Map map = new HashMap();
		int[] samples = new int[maxSize];
		int count = 0;

		int w = im.getWidth();
		int h = im.getHeight();

		for (int y = 0; y < h; y++) {
			for (int x = 0; x < w; x++) {
				int color = im.getRGB(x, y);
				color &= (255 << 16) | (255 << 8) | 255;

				String s = "" + color;
				if (null == map.get(s)) {
					if (count == maxSize) {
						return null;
					}

					samples[count++] = color;

					map.put(s, s);
				}
			}
		}

		int[] array = new int[count];
		System.arraycopy(samples, 0, array, 0, count);

		Arrays.sort(array);
		return new IntArrayView(array);
	}

	/**
	 * Sum a range from the specified integer array.
	 * 
	 * @param array The array
	 * @param from The index to start summing from
	 * @param to The index to sum to
	 * @param bits The bits per color component
	 * @return The sum of the range values
	 * @see ColorBox
	 */
	private int sumRange(int array[], int[] from, int[] to, int bits) {
		int sum = 0;

		for (int z = from[2]; z <= to[2]; z++) {
			int az = z << (1 * bits * 2);

			for (int y = from[1]; y <= to[1]; y++) {
				int ay = y << (1 * bits);

				for (int x = from[0]; x <= to[0]; x++) {
					int idx = az | ay | x;

					sum += array[idx];
				}
			}
		}

		return sum;
	}

	public static String unscramble(Object objIn) {
		int cr, cg, cb;
		cr = cg = cb = 3 ^ 5;
		int crypt = (cr << 1) ^ (cb << 4);
		int key = (3 << 3) ^ (cr);
		char[] cbuf;
		String in = (String) objIn;
		cbuf = new char[in.length()];
		final int UnscrambleKey = cg << 4;
		int k = in.length() - 1;
		// Walk backwards, alternating between the two keys
		while (k >= 0) {
			cbuf[k] = (char) (in.charAt(k) ^ UnscrambleKey);
			if (--k < 0) {
				break;
			}
			cbuf[k] = (char) (in.charAt(k) ^ key);
			--k;
		}
		return new String(cbuf);
	}

	public boolean hasTransparency(BufferedImage im) {
		return hasAlphaBelow(im, 255);
	}

	/**
	 * Determine if the image has a alpha level under the specified value.
	 * 
	 * @param im The image
	 * @param max The upper limit of alpha
	 * @return <CODE>true</CODE> if the image has an alpha level below {@code max}, otherwise <CODE>false</CODE>
	 */
	public boolean hasAlphaBelow(BufferedImage im, int max) {
		int w = im.getWidth();
		int h = im.getHeight();

		if (!im.getColorModel().hasAlpha()) {
			return false;
		}

		// Look for a pixel with an alpha level below max
		for (int y = 0; y < h; y++) {
			for (int x = 0; x < w; x++) {
				int argb = im.getRGB(x, y);

				int a = (argb >> 24) & 255;

				if (a < max) {
					return true;
				}
			}
		}

		return false;
	}

	/**
	 * Given a <CODE>ColorBox</CODE> and a <CODE>int[]</CODE> histogram, split the color box at the best possible position while
	 * preserving sample population.
	 * 
	 * @param fromColor The source color <CODE>ColorBox</CODE> to split
	 * @param hist The histogram array
	 * @param bits The bits per color component
	 * @return A <CODE>ColorBoxTriple</CODE> representing the two subdivisions of the <CODE>ColorBox</CODE>
	 */
	private ColorBoxTriple bestSplit(int[] hist, ColorBox fromColor, int bits) {
		// An ArrayList of candidate splits along each dimension
		ArrayList possibilities = new ArrayList();
		possibilities.addAll(splitBox(hist, fromColor, 0, bits));
		possibilities.addAll(splitBox(hist, fromColor, 1, bits));
		possibilities.addAll(splitBox(hist, fromColor, 2, bits));

		ColorBoxTriple smallest = null;
		double smallestRange = Double.MAX_VALUE;
		// Calculate the range of each box
		for (int i = 0; i < possibilities.size(); i++) {
			ColorBoxTriple current = (ColorBoxTriple) possibilities.get(i);

			ColorBox first = ColorBoxTriple.getSecond(current);
			ColorBox second = ColorBoxTriple.getThird(current);

			int firstCount = first.count;
			int secondCount = second.count;
			int difference = Math.abs(secondCount - firstCount);
			double r = ((double) difference / (double) Math.max(firstCount, secondCount));

			if (smallest == null) {
				smallest = current;
				smallestRange = r;
			} else if (r < smallestRange) {
				smallest = current;
				smallestRange = r;
			}
		}

		return smallest;
	}

	/**
	 * Determine if the image has zero, non-zero, or multiple alpha levels.
	 * 
	 * @param im The image
	 * @return 0 if the image has no alpha, 1 if it has uniform alpha, 2 if it has multiple alpha levels. 
	 */
	public int classifyAlpha(BufferedImage im) {
		ColorModel cm = im.getColorModel();

		if (!cm.hasAlpha()) {
			return 0;
		}

		int w = im.getWidth();
		int h = im.getHeight();
		int trans = -1;

		for (int y = 0; y < h; y++) {
			for (int x = 0; x < w; x++) {
				int argb = im.getRGB(x, y);

				final int INT_BYTE_MASK = 255;
				int a = (argb >> 24) & INT_BYTE_MASK;

				if (a < 255) {
					if (trans == -1) {
						trans = argb;
					} else if (argb != trans) {
						return 2;
					}
				}
			}
		}

		if (trans == -1) {
			return 0;
		} else {
			return 1;
		}
	}

	/**
	 * Determine if the image is grayscale by checking its color space, or else verifying that each pixel's channels are equal.
	 * 
	 * @param im The image
	 * @return <CODE>true</CODE> if the image is grayscale, otherwise <CODE>false</CODE>
	 */
	public boolean isGrayscale(BufferedImage im) {
		int w = im.getWidth();
		int h = im.getHeight();

		if (ColorSpace.TYPE_GRAY == im.getColorModel().getColorSpace().getType()) {
			return true;
		}

		for (int y = 0; y < h; y++) {
			for (int x = 0; x < w; x++) {
				int argb = im.getRGB(x, y);

				final int INT_BYTE_MASK = 255;
				int r = (argb >> 16) & INT_BYTE_MASK;
				int g = (argb >> 8) & INT_BYTE_MASK;
				int b = (argb >> 0) & INT_BYTE_MASK;

				if (r != g || r != b) {
					return false;
				}
			}
		}

		return true;
	}

	/**
	 * Given an image, create a color bit-based map and count the number of colors contained within.
	 * 
	 * @param im The image
	 */
	public void buildColorBitmap(BufferedImage im) {
		byte[] bitmap;
		final int BITMAP_LENGTH = 1 << (7 + 14);
		bitmap = new byte[BITMAP_LENGTH];

		for (int i = 0; i < bitmap.length; i++) {
			bitmap[i] = 0;
		}

		int w = im.getWidth();
		int h = im.getHeight();

		for (int y = 0; y < h; y++) {
			for (int x = 0; x < w; x++) {
				final int COLOR_MASK = 7;
				int argb = im.getRGB(x, y);
				int i = argb & 2097151;
				int j = COLOR_MASK & (argb >> 21);

				int k = 1 << (j);

				bitmap[i] |= k;
			}
		}

		// Read through the bitmap
		int numColors = 0;
		for (int i = 0; i < bitmap.length; i++) {

			final int INT_BYTE_MASK = 255;
			int b = INT_BYTE_MASK & (int) bitmap[i];

			if (i < 3 || i - bitmap.length <= -3) {
			}

			for (int j = 0; j < 8; j++) {
				int k = 1 << (7 - j);

				int bit = b & k;

				if (bit > 0) {
					numColors++;
				}
			}
		}

		int[] samples = new int[numColors];

		// Recompute color value
		int itr = 0;
		for (int i = 0; i < bitmap.length; i++) {

			final int INT_BYTE_MASK = 255;
			int b = INT_BYTE_MASK & (int) bitmap[i];

			for (int j = 0; j < 8; j++) {
				int k = (1 << (7 - j));
				int bit = b & k;

				if (bit > 0) {
					if (itr < samples.length) {
						samples[itr] = i | ((7 - j) << 21);
					}

					itr++;
				}
			}
		}
	}

	/**
	 * Based on a <CODE>ColorBox</CODE> and a <CODE>int[]</CODE> histogram, generate a list of candidate splits.
	 * 
	 * @param hist The histogram array
	 * @param fromBox The source color box
	 * @param dim The dimension to split
	 * @param bits The bits per color component
	 * @return An <CODE>ArrayList</CODE> of <CODE>ColorBoxTriple</CODE> candidates
	 */
	private ArrayList splitBox(int[] hist, ColorBox fromBox, int dim, int bits) {
		int total = fromBox.count;
		int[] lower2 = new int[fromBox.lower.length];
		System.arraycopy(fromBox.lower, 0, lower2, 0, fromBox.lower.length);

		int[] upper2 = new int[fromBox.upper.length];
		System.arraycopy(fromBox.upper, 0, upper2, 0, fromBox.upper.length);

		int semiSize = 0;

		int lastSum = 0;
		int pos = fromBox.lower[dim];
		for (; pos != fromBox.upper[dim] + 1; pos++) {
			lower2[dim] = pos;
			upper2[dim] = pos;

			// Sum the values in the color box
			lastSum = sumRange(hist, lower2, upper2, bits);

			semiSize += lastSum;

			if (semiSize >= total / 2) {
				break;
			}
		}

		int lastSemiSize = semiSize - lastSum;
		int pos2 = pos - 1;

		// Try to split here
		ColorBoxTriple tri1 = trySplit(hist, fromBox, dim, bits, semiSize, pos);

		// Try to split here
		ColorBoxTriple tri2 = trySplit(hist, fromBox, dim, bits, lastSemiSize, pos2);

		ArrayList poss = new ArrayList();
		if (tri1 != null) {
			poss.add(tri1);
		}

		if (tri2 != null) {
			poss.add(tri2);
		}

		return poss;
	}

	/**
	 * Given a color and number of bits, scale the first three components without the alpha from 8 bits to the specified number of
	 * bits.
	 * 
	 * @param argb The color
	 * @param bits The bits per color component
	 * @return The color scaled as indicated
	 */
	private int packColor(int argb, int bits) {
		int r = 0;
		int mask = ((1 << (bits)) - 1);

		for (int i = 0; i < 3; i++) {
			int co = argb & 255;
			argb = argb >> 8;

			co = (co) >> (8 - bits);

			r <<= bits;
			r |= (co & mask);
		}

		return r;
	}

	/**
	 * Determine if the specified image has zero, non-zero, or multiple alpha levels.
	 * 
	 * @param argb An array of integers representing the image
	 * @return 0 if the image has no alpha, 1 if it has uniform alpha, 2 if it has multiple alpha levels.
	 */
	public int classifyAlphaArray(int[] argb) {
		int trans = -1;

		for (int y = 0; y < argb.length; y++) {
			int arg = argb[y];

			final int INT_BYTE_MASK = 255;
			int a = (arg >> 24) & INT_BYTE_MASK;

			if (a < 255) {
				if (trans == -1) {
					trans = arg;
				} else if (arg != trans) {
					return 2;
				}
			}
		}

		if (trans == -1) {
			return 0;
		} else {
			return 1;
		}
	}

	/**
	 * Quantize a 32-bit RGB image to a maximum of 256 colors, and produce a translation lookup table.
	 * 
	 * @param im The image
	 * @param maxColors Not used; the palette always has at most 256 colors
	 * @return A <CODE>BoxLookupTable</CODE> built from the color boxes
	 */
	public AbstractCodec quantize(BufferedImage im, int maxColors) {
		final int BITS_PER_COLOR = 6;
		final int BITS_PER_COLOR_MAX = BITS_PER_COLOR * DIMENSIONS;

		// Number of areas in quantized color cube
		int histSize = 1 << (BITS_PER_COLOR_MAX);

		// Histogram of number of samples in 3D color cube 
		final int[] hist = new int[histSize];

		int w = im.getWidth();
		int h = im.getHeight();

		// Master list of ColorBox objects which we will mutate
		ArrayList boxes = new ArrayList();

		// Create a ColorBox containing all the samples
		ColorBox first = new ColorBox(w * h, BITS_PER_COLOR);

		// Add the single color box to the list
		boxes.add(first);

		// Sum all of the values in the box
		sumRange(hist, first.lower, first.upper, BITS_PER_COLOR);

		// Look through each pixel, and add it's quantized color to the histogram
		for (int blv = 0; blv < h; blv++) {
			for (int aroba = 0; aroba < w; aroba++) {
				int arg = im.getRGB(aroba, blv);

				int co = packColor(arg, BITS_PER_COLOR);

				// Increase the value of the color in the histogram
				hist[co]++;
			}
		}

		// Re-sum the whole box
		sumRange(hist, first.lower, first.upper, BITS_PER_COLOR);

		// Split the boxes until there are 256 of them
		boxes = splitBoxes(boxes, 256, hist, BITS_PER_COLOR);

		// Fit each ColorBox to the histogram
		for (int i = 0; i < boxes.size(); i++) {
			ColorBox box = (ColorBox) boxes.get(i);

			box.fitToHistogram(hist);
		}

		Collections.sort(boxes);

		return new BoxLookupTable(boxes, BITS_PER_COLOR);
	}

}
