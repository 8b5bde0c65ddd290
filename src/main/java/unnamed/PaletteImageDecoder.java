/*
 * Writes one pixel from a palette index. data[0] indexes a lookup table laid out as three planes
 * of 2^depth entries: red, then green, then blue.
 */
package unnamed;

import java.awt.image.BufferedImage;
import java.io.IOException;

public class PaletteImageDecoder extends ImageEncoder {

	private final int[] lookup;

	public PaletteImageDecoder(int palette, int[] depth, int containerWidth, int containerHeight, int padding, int[] lookup) {
		super(palette, depth, containerWidth, containerHeight, padding);
		this.lookup = lookup;
	}

	public void write(BufferedImage image, int[] data, int x, int y) throws ValidationException, IOException {
		int bitDepth = palette[0];
		int sampleMax = (1 << bitDepth);
		int index = data[0];
		// The shift keeps the high byte of each entry. Example: at depth 8, index 10 reads red at
		// 10, green at 266 and blue at 522, with alpha fixed at 255.
		int r = lookup[index] >> 8;
		int g = lookup[index + sampleMax] >> 8;
		int b = lookup[index + 2 * sampleMax] >> 8;
		int a = 255;
		int sample = a << 24 | r << 16 | g << 8 | b << 0;
		image.setRGB(x, y, sample);
	}

}
