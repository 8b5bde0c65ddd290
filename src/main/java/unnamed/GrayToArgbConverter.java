/*
 * Turns a one-band gray sample into an opaque packed ARGB int by copying the gray byte into red,
 * green and blue.
 */
package unnamed;

public class GrayToArgbConverter extends PixelFiller {

	public GrayToArgbConverter() {}

	@Override public int getBandCount() {
		return 1;
	}

	@Override public int sample(int[][][] pixels, int col, int row, DebugDump dump) {
		// Reads only band 0 and only its low 8 bits; gray 0x80 yields 0xFF808080.
		int data = 0xFF & pixels[0][row][col];
		final int OPAQUE = 255;
		// alpha,r,g,b
		return ((0xFF & OPAQUE) << 24) | ((0xFF & data) << 16) | ((0xFF & data) << 8) | ((0xFF & data) << 0);
	}

}
