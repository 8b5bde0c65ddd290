/*
 * Decodes rows of a PNG-style image into packed ARGB pixels. decodeFrom reads one row's
 * filter-type byte and then its bytes, and unfilterRow hands them to the ScanlineFilter that
 * createDecoder picks. The previous row is passed along for filters that refer back to it.
 * readPixel then turns a row's samples into a pixel according to colorType, applying the optional
 * gamma table, transparency mask and palette. Subclasses drive the process in decodeRows.
 */
package unnamed;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;

public abstract class ImageDecoder3 extends ByteOrderedReader {
    public final InputStream input;
	public final int colorType;

	public final TransparencyMask filter;
	public final int channels;

	public final int rowBytes;

	public final int bitDepth;

	public final GammaTable gammaTable;

	public final int width;

	public final BufferedImage image;

	public final Palette palette;

	public final int interlaceMethod;

	/**
	 * Reads a single filter byte and then exactly length row bytes. Here buffer is the previous
	 * row, and number is passed on as the bytes per pixel. A negative read means the stream has
	 * ended, which is reported as a ValidationException.
	 */
	public byte[] decodeFrom(final InputStream in, final int length, final byte[] buffer, final int number)
			throws ValidationException, IOException {
		final int filter = in.read();
		if (filter < 0) {
			throw new ValidationException(TimeLapseDateFormat.decode(""));
		}
		final byte[] current = readBytes(com.drew.tools.nul.j(""), length, in,
				TimeLapseDateFormat.decode(""));
		return unfilterRow(filter, current, buffer, number);
	}

	public ScanlineFilter createDecoder(final int filter, final int leftBytes)
			throws ValidationException, IOException {
		// Filter types 0 to 4 each map to one ScanlineFilter. Any other value is rejected.
		switch (filter) {
		case 0:
			return new NoneFilter();
		case 1:
			return new SubFilter(leftBytes);
		case 2:
			return new ModularAdder(leftBytes);
		case 3:
			return new AverageFilter(leftBytes);
		case 4:
			return new PaethFilter(leftBytes);
		}
		throw new ValidationException(new StringBuffer(
				com.drew.tools.nul.j("")).append(filter).toString());
	}

	public abstract void decodeRows() throws ValidationException,
			IOException;

	/**
	 * Alpha is fixed at 255, so the result is fully opaque.
	 */
	public final int packRgb(final int r, final int g, final int b) {
		final int a = 255;
		return packArgb(a, r, g, b);
	}

	/**
	 * Each component is masked to 8 bits. For example, (255,1,2,3) packs to 0xFF010203, and an
	 * out-of-range 256 becomes 0.
	 */
	public final int packArgb(final int a, final int r, final int g, final int b) {
		return (0xff & a) << 24 | (0xff & r) << 16 | (0xff & g) << 8
				| (0xff & b) << 0;
	}

	public byte[] unfilterRow(final int filterType, final byte[] row,
			final byte[] previousRow, final int bytesPerPixel)
			throws ValidationException, IOException {
		final ScanlineFilter filter = createDecoder(filterType, bytesPerPixel);
		// The reconstructed bytes go into a new array with the same length as the filtered row.
		final byte[] recon = new byte[row.length];
		filter.unfilter(row, recon, previousRow);
		return recon;
	}

	/**
	 * Rounds up to whole bytes, so 12 bits need 2 bytes, 8 bits need 1 and 4 bits need 1.
	 */
	public int bytesForBits(final int bits) {
		int result = bits / 8;
		if (bits % 8 > 0) {
			++result;
		}
		return result;
	}

	public ImageDecoder3(final int width, final int channels,
			final InputStream input, final BufferedImage out,
			final int colorType, final int interlaceMethod, final int bitDepth,
			final Palette palette, final GammaTable gammaTable,
			final TransparencyMask filter) {
		super();
		this.width = width;
		this.channels = channels;
		this.input = input;
		this.image = out;
		this.colorType = colorType;
		this.interlaceMethod = interlaceMethod;

		this.rowBytes = bytesForBits(bitDepth);

		this.bitDepth = bitDepth;

		this.palette = palette;

		this.gammaTable = gammaTable;

		this.filter = filter;
	}

	public int readPixel(final PixelRow current, final int x)
			throws ValidationException, IOException {
		// Types 0 and 4 are grey, 2 and 6 are RGB, and 3 is palette-indexed. Types 4 and 6 carry
		// their own alpha sample and skip the transparency mask.
		switch (colorType) {
		case 0: {
			int v = current.getSample(x, 0);

			if (gammaTable != null) {
				v = gammaTable.lookup(v);
			}

			int p = packRgb(v, v, v);

			// Gamma is applied before this point, so the mask sees the corrected grey value.
			if (filter != null) {
				p = filter.apply(p, v);
			}

			return p;
		}
		case 2: {
			int r = current.getSample(x, 0);
			int g = current.getSample(x, 1);
			int b = current.getSample(x, 2);

			int p = packRgb(r, g, b);

			// Here the mask runs before gamma and receives -1 instead of a sample value.
			if (filter != null) {
				p = filter.apply(p, -1);
			}

			if (gammaTable != null) {
				// For alpha 255 the shift sign-extends to -1, but packArgb masks it back to 255.
				// This keeps the mask's alpha through the gamma step.
				final int a = (p & 0xff000000) >> 24;
				r = gammaTable.lookup(r);
				g = gammaTable.lookup(g);
				b = gammaTable.lookup(b);
				p = packArgb(a, r, g, b);
			}

			return p;
		}
		case 4: {
			int v = current.getSample(x, 0);
			final int a = current.getSample(x, 1);

			if (gammaTable != null) {
				v = gammaTable.lookup(v);
			}

			final int p = packArgb(a, v, v, v);
			return p;
		}
		case 6: {
			int r = current.getSample(x, 0);
			int g = current.getSample(x, 1);
			int b = current.getSample(x, 2);
			final int a = current.getSample(x, 3);
			if (gammaTable != null) {
				r = gammaTable.lookup(r);
				g = gammaTable.lookup(g);
				b = gammaTable.lookup(b);
			}

			final int p = packArgb(a, r, g, b);
			return p;
		}
		case 3: {
			// The raw sample is used as the palette index, and no gamma is applied to palette
			// colours.
			final int paletteIndex = current.getRawSample(x, 0);
			int p = palette.getColor(paletteIndex);
			if (filter != null) {
				p = filter.apply(p, paletteIndex);
			}
			return p;
		}
		}
		throw new ValidationException(new StringBuffer(
				TimeLapseDateFormat.decode("")).append(colorType).toString());
	}
}
