/*
 * Reads four stored bands per pixel, inverts each one, and converts the result to one packed RGB
 * value.
 */
package unnamed;

public class CmykInverter extends PixelFiller {


	@Override
	public int sample(int[][][] values, int x, int y, DebugDump dump) {

		int c = 0xff & values[0][y][x];
		int m = 0xff & values[1][y][x];
		int yel = 0xff & values[2][y][x];
		int k = 0xff & values[3][y][x];

		// Each 8-bit sample is flipped before conversion, for example 0x20 becomes 0xDF and 0xFF
		// becomes 0.
		c = 0xff - c;
		m = 0xff - m;
		yel = 0xff - yel;
		k = 0xff - k;

		int rgb = ColorSpaces.cmykToRgb(c, m, yel, k);

		return rgb;
	}

	@Override
	public int getBandCount() {
		return 4;
	}

}
