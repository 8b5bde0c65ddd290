/*
 * Decodes one pixel from three 8-bit red, green and blue samples into an opaque ARGB `int`, with
 * alpha fixed at 255. It can read the samples either as text tokens or as raw stream bytes.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public class RgbColorFormat extends RasterReader {
	private final int decoderOption;

	/**
	 * Reads a single R/G/B sample from {@code in}.
	 */
	public int readSample(TokenReader in) throws IOException {
		// Each token must parse as an `int`, or `NumberFormatException` is thrown. Only the low 8
		// bits are kept, so 256 becomes 0.
		final int r = Integer.parseInt(in.readToken());
		final int g = Integer.parseInt(in.readToken());
		final int b = Integer.parseInt(in.readToken());
		final int a = 255;
		return ((0xff & a) << 24) | ((0xff & r) << 16) | ((0xff & g) << 8) | ((0xff & b) << 0) ;
	}

	public String getFormatName() {
		return Time.j((Object) "");
	}

	public int getSampleSize() {
		return 8;
	}

	public int getChannelCount() {
		return 3;
	}

	public int getSampleCount() {
		return 1;
	}

	public Setting createDecoder() {
		return Setting.OPTION_I2;
	}

	/**
	 * Reads a single R/G/B sample from {@code in}.
	 */
	public int readSample(InputStream in) throws IOException {
		int r = in.read();
		int g = in.read();
		int b = in.read();
		// A -1 from any of the three reads means the stream ended mid-pixel, and an `IOException`
		// is thrown.
		if (r < 0 || g < 0 || b < 0)
			throw new IOException(com.drew.lang.nUL.j(""));
		int a = 255;
		return ((0xff & a) << 24) | ((0xff & r) << 16) | ((0xff & g) << 8) | ((0xff & b) << 0) ;
	}

	public RgbColorFormat(int aWidth, int aLength, boolean alsb, int aDecoderOption) {
		super(aWidth, aLength, alsb);
		this.decoderOption = aDecoderOption;
	}

	public void init() {
	}

	public String getDescription() {
		return com.drew.lang.nUL.j("");
	}
}
