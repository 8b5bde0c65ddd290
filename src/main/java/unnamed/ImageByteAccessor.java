/*
 * Reads pixels directly from the byte array behind a BufferedImage, laid out as three bytes per
 * pixel, or four when the image has an alpha raster. Each getter computes the same row-major
 * offset from x, y, width and pixelStride and reads consecutive bytes from there. Two static
 * helpers turn an Object into a String, one by a plain cast and one by XOR-ing each character.
 */
package unnamed;

import java.awt.image.BufferedImage;
import java.awt.image.DataBufferByte;

public class ImageByteAccessor
{

	public int[] getRgbArray(int x, int y)
	{
		// Offset example: with width 10 and stride 3, pixel (2, 1) starts at 1*3*10 + 2*3 = 36.
		int index = y * pixelStride * width + x * pixelStride;
		int rgb[] = new int[3];
		// The pixel's first byte lands in rgb[2] and its third in rgb[0], so the returned order is
		// the reverse of the stored order.
		rgb[2] = data[index++] & 0xff;
		rgb[1] = data[index++] & 0xff;
		rgb[0] = data[index++] & 0xff;
		return rgb;
	}

	public int getArgb(int x, int y)
	{
		int index = y * pixelStride * width + x * pixelStride;
		// Without alpha the result is forced fully opaque; with alpha, the first byte replaces
		// this constant as the top eight bits.
		int argb = 0xff000000;
		if(hasAlpha)
			argb = (data[index++] & 0xff) << 24;
		argb += data[index++] & 0xff;
		argb += (data[index++] & 0xff) << 8;
		argb += (data[index++] & 0xff) << 16;
		return argb;
	}

	public int getGray(int x, int y)
	{
		int index = y * pixelStride * width + x * pixelStride;
		int red = data[index++] & 0xff;
		int green = data[index++] & 0xff;
		int blue = data[index++] & 0xff;
		// Weighted average with weights 1, 3 and 2 over 6. For red 60, green 120 and blue 30 the
		// sum is 60+360+60 = 480, giving 80.
		int gray = blue + blue + red + green + green + green;
		gray /= 6;
		return gray;
	}

	public static String xorDecode(Object s)
	{
		String s1 = (String)s;
		int len =  s1.length();
		final char chars[] = new char[len];
		final int even = (2 ^ 5) << 4 ^ (2 << 2 ^ 3);
		int p = len - 1;
		int v = ((3 ^ 5) << 3 ^ 5);
		// walks backwards, alternating the two XOR keys
		while(p >= 0)
		{
			chars[p] = (char)(s1.charAt(p) ^ v);
			p--;
			// For an odd length the loop ends here after index 0, so the first character gets the
			// same key as the last.
			if(p < 0)
				break;
			chars[p] = (char)(s1.charAt(p) ^ even);
			p--;
		}
		return new String(chars);
	}

	public ImageByteAccessor(BufferedImage bi)
	{
		// The cast needs a byte-backed raster; any other buffer type throws ClassCastException.
		data = ((DataBufferByte)bi.getRaster().getDataBuffer()).getData();
		width = bi.getWidth();
		height = bi.getHeight();
		hasAlpha = bi.getAlphaRaster() != null;
		pixelStride = 3;
		if(hasAlpha)
			pixelStride = 4;
	}

	private int width;

	private int height;

	private boolean hasAlpha;

	private int pixelStride;

	private byte data[];

	public static String decode(Object s) {
		return (String) s;
	}
}
