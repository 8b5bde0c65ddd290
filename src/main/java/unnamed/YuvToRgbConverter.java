/*
 * Reads three 8-bit planes at one pixel, centres the second and third on zero, and converts the
 * triple through ColorSpaces.labIntToRgb.
 */
package unnamed;

public class YuvToRgbConverter
extends PixelFiller
{
	public YuvToRgbConverter()
	{
	}

	public int sample(int[][][] planes, int x, int y, DebugDump dump)
	{
		int luma = planes[0][y][x] & 0xff;
		int u = planes[1][y][x] & 0xff;
		int v = planes[2][y][x] & 0xff;

		// Stored 200 becomes 72 and stored 0 becomes -128.
		u -= 128;
		v -= 128;

		int result = ColorSpaces.labIntToRgb(luma, u, v);
		return result;
	}

	public int getBandCount()
	{
		return 3;
	}

	public void dispose()
	{}
}
