/*
 * Decodes a multi-image container into ARGB `BufferedImage`s; `readAll` is the path that produces
 * images. `readImageSet` reads from one stream strictly in order: a three-value file header, then
 * one directory record per layer, then one image entry per layer. Each entry holds a 40-byte info
 * header, a palette for 1/4/8-bit depths, pixel rows and a 1-bit mask, with both rows padded to 4
 * bytes. `toBufferedImage` merges palette or direct colour with the mask bit as alpha and flips
 * the rows. Sizes and bit depth always come from the matching directory record, never from the
 * entry's own info header.
 */
package unnamed;

import java.awt.Dimension;
import java.awt.image.BufferedImage;
import java.awt.image.ColorModel;
import java.awt.image.DataBufferInt;
import java.awt.image.Raster;
import java.awt.image.SampleModel;
import java.awt.image.WritableRaster;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Map;

public class BmpImageReader extends ImageReaderBase2 {
	private static final String EMPTY = "";
	private static final String[] SUFFIXES = {"", StringPool.unscramble((Object) "")};
	
	public BmpImageReader() {
		super.setByteOrder(73);
	}
	
	public Setting[] getSupportedTypes() {
		return new Setting[] {Setting.OPTION_J};
	}
	public String getFormatName() {
		return Base.unscramble("");
	}

	public String getDefaultSuffix() {
		return EMPTY;
	}

	public String[] getSuffixes() {
		return SUFFIXES;
	}

	public ImageCapabilities readCapabilities(ByteSource aFrom_3, Map param) throws ValidationException, IOException {
		return null;
	}

	public String readMetadata(ByteSource aFrom_3, Map param) throws ValidationException, IOException {
		return null;
	}

	public byte[] readIccProfile(ByteSource from, Map param) throws ValidationException, IOException {
		return null;
	}

	public boolean attachProfile(File aFrom_3, File target, byte[] profileData) {
		return false;
	}
	
	public Dimension readSize(ByteSource aFrom_3, Map param) throws ValidationException, IOException {
		return null;
	}

	public Holder readTile(ByteSource aFrom_3, Map param) throws ValidationException, IOException {
		return null;
	}

	/**
	 * Reads three 16-bit values in stream order; the `layers` count of the result sets how many
	 * directory records and entries `readImageSet` reads next.
	 */
	private IntTriple readFileHeader(InputStream stream) throws ValidationException, IOException {
		int ms = read2Bytes(StringPool.unscramble((Object) ""), stream, Base.unscramble(""));
		int ps = read2Bytes(StringPool.unscramble((Object) ""), stream, Base.unscramble(""));
		int fs = read2Bytes(StringPool.unscramble((Object) ""), stream, Base.unscramble(""));
		return new IntTriple(ms, ps, fs);
	}
	
	/**
	 * Consumes exactly 16 bytes per call: four single bytes, two 16-bit values and two 32-bit
	 * values. All records must be read before any entry, because they sit together ahead of the
	 * image data.
	 */
	private Header2 readBitmapInfo(InputStream stream) throws ValidationException, IOException {
		byte located = readByte(StringPool.unscramble((Object) ""), stream, Base.unscramble(""));
		byte data = readByte(StringPool.unscramble((Object) ""), stream, Base.unscramble(""));
		byte indexStart = readByte(StringPool.unscramble((Object) ""), stream, Base.unscramble(""));
		byte indexEnd = readByte(StringPool.unscramble((Object) ""), stream, Base.unscramble(""));

		int width = read2Bytes(StringPool.unscramble((Object) ""), stream, Base.unscramble(""));
		int height = read2Bytes(StringPool.unscramble((Object) ""), stream, Base.unscramble(""));

		int widthRounded = read4Bytes(StringPool.unscramble((Object) ""), stream, Base.unscramble(""));
		int heightRounded = read4Bytes(StringPool.unscramble((Object) ""), stream, Base.unscramble(""));
		
		return new Header2(located, data, indexStart, indexEnd, width, height, widthRounded, heightRounded);
	}
	
	/**
	 * Reads the 40-byte info header (nine 4-byte and two 2-byte fields), then the palette, pixel
	 * rows and mask that follow it. Validation and every length here use `bm`; the header values
	 * just read are only kept in `di`.
	 */
	private DebugDump2 readImageEntry(InputStream stream, Header2 bm) throws ValidationException, IOException {
		int size = read4Bytes(StringPool.unscramble((Object) ""), stream, Base.unscramble(""));
		int width = read4Bytes(StringPool.unscramble((Object) ""), stream, Base.unscramble(""));
		int height = read4Bytes(StringPool.unscramble((Object) ""), stream, Base.unscramble(""));
		int planes = read2Bytes(StringPool.unscramble((Object) ""), stream, Base.unscramble(""));
		int bpp = read2Bytes(StringPool.unscramble((Object) ""), stream, Base.unscramble(""));
		int compression = read4Bytes(StringPool.unscramble((Object) ""), stream, Base.unscramble(""));
		int sizeImage = read4Bytes(StringPool.unscramble((Object) ""), stream, Base.unscramble(""));
		int xPixelsPerMeter = read4Bytes(StringPool.unscramble((Object) ""), stream, Base.unscramble(""));
		int yPixelsPerMeter = read4Bytes(StringPool.unscramble((Object) ""), stream, Base.unscramble(""));
		int colorsUsed = read4Bytes(StringPool.unscramble((Object) ""), stream, Base.unscramble(""));
		int colorsImportant = read4Bytes(StringPool.unscramble((Object) ""), stream, Base.unscramble(""));
		
		HeaderInfo di = new HeaderInfo(size, width, height, planes, bpp, compression, sizeImage, xPixelsPerMeter, yPixelsPerMeter, colorsUsed, colorsImportant);
		
		if (bm.width < 0 || bm.height < 0) {
			throw new ValidationException("Invalid image dimensions: " + bm.width + "x" + bm.height);
		}
		// Only depths 1, 4, 8, 24 and 32 get past this point, so a 16-bit record is rejected
		// before any pixel bytes are read.
		if (bm.bitDepth != 1 && bm.bitDepth != 4 && bm.bitDepth != 8 && bm.bitDepth != 24 && bm.bitDepth != 32) {
			throw new ValidationException(Base.unscramble("") + bm.bitDepth);
		}
		
		byte[] data1 = null;
		if(bm.bitDepth == 1 || bm.bitDepth == 4 || bm.bitDepth == 8) {
			// There is one 4-byte palette slot per possible index value, e.g. depth 4 gives 4 * 16
			// = 64 bytes and depth 8 gives 1024.
			int data1Length = 4 * (1 << bm.bitDepth);
			data1 = readBytes(StringPool.unscramble((Object) ""), data1Length, stream, Base.unscramble(""));
		}

		byte[] data2 = null;
		// The bits per row are rounded up to whole bytes, then to a multiple of 4. For example,
		// depth 4 and width 5 give (20 + 7) / 8 = 3, padded to 4 bytes. The product is computed in
		// `long` so that a large width cannot wrap.
		long data2Stride = ((long) bm.bitDepth * bm.width + 7) / 8;
		if (data2Stride % 4 != 0) {
			data2Stride += 4 - (data2Stride % 4);
		}
		long data2Total = data2Stride * bm.height;
		// `readBytes` takes an `int` length, so a total above `Integer.MAX_VALUE` is rejected here
		// instead of being truncated by the cast below.
		if (data2Total > Integer.MAX_VALUE) {
			throw new ValidationException("Invalid image dimensions: " + bm.width + "x" + bm.height);
		}
		int data2Footprint = (int) data2Stride;
		int data2Length = (int) data2Total;
		data2 = readBytes(StringPool.unscramble((Object) ""), data2Length, stream, Base.unscramble(""));

		byte[] data3 = null;
		// The mask has 1 bit per pixel and the same 4-byte row padding, e.g. width 5 gives (5 + 7)
		// / 8 = 1, padded to 4.
		long data3Stride = (1L * bm.width + 7) / 8;
		if(data3Stride % 4 != 0) {
			data3Stride += 4 - (data3Stride % 4);
		}
		long data3Total = data3Stride * bm.height;
		if (data3Total > Integer.MAX_VALUE) {
			throw new ValidationException("Invalid image dimensions: " + bm.width + "x" + bm.height);
		}
		int data3Footprint = (int) data3Stride;
		int data3Length = (int) data3Total;
		data3 = readBytes(StringPool.unscramble((Object) ""), data3Length, stream, Base.unscramble(""));
				
		DebugDump2 dump = new DebugDump2(bm, di, data1, data2, data2Footprint, data3, data3Footprint);
		
		return dump;
	}
	
	/**
	 * Entry i is paired with directory record i. The `finally` block logs any failure while
	 * closing and does not throw it, so an exception from reading still reaches the caller.
	 */
	private ValueBundle readImageSet(ByteSource aFrom_3) throws ValidationException, IOException {
		InputStream stream = null;
		try {
			stream = aFrom_3.openStream();

			IntTriple def = readFileHeader(stream);
			Header2[] bitmapinfo = new Header2[def.layers];
			for(int i = 0; i < def.layers; i++) {
				bitmapinfo[i] = readBitmapInfo(stream);
			}
			DebugDump2[] bitmap = new DebugDump2[def.layers];
			for(int i = 0; i < def.layers; i++) {
				bitmap[i] = readImageEntry(stream, bitmapinfo[i]);
			}
			return new ValueBundle(def, bitmap);
		}
		finally {
			try {
				stream.close();
			}
			catch (Exception e) {
				Logger2.log(e);
			}
		}	
	}

	/**
	 * Returns one image per layer, in directory order; the list is filled with `BufferedImage`
	 * instances.
	 */
	public ArrayList readAll(ByteSource aFrom_3) throws ValidationException, IOException {
		ArrayList images = new ArrayList();
		
		ValueBundle bmp = readImageSet(aFrom_3);
		
		IntTriple bmpdef = bmp.header;
		for(int i = 0; i < bmpdef.layers; i++) {
			DebugDump2 bitmap = bmp.entries[i];	
			BufferedImage img = toBufferedImage(bitmap);
			images.add(img);
		}
		
		return images;
	}
	
	/**
	 * Always throws `ValidationException`, so single-image reading through this method never
	 * returns an image.
	 */
	public final BufferedImage read(ByteSource from, Map param) throws ValidationException, IOException {
		String areaTag = StringPool.unscramble((Object) "");
		throw new ValidationException(areaTag);
	}

	private BufferedImage toBufferedImage(DebugDump2 bitmap) throws ValidationException {
		
		Header2 bi = bitmap.header;
		
		int w = bi.width;
		int h = bi.height;
		
		// The `long` product guards the `int[w * h]` allocation below. For example, 50000 x 50000
		// exceeds `Integer.MAX_VALUE` and is rejected.
		if (w < 0 || h < 0 || (long) w * h > Integer.MAX_VALUE) {
			throw new ValidationException("Invalid image dimensions: " + w + "x" + h);
		}
		
		int[] rgb_data = new int[w * h];
		for (int y = 0; y < h; y++) {
			for (int x = 0; x < w; x++) {

				// Transparency comes from the 1 bit mask
				int maskOffset = bitmap.version * y + x / 8;
				// The mask is read most significant bit first: at x = 10 it takes byte 1 of the
				// row and shifts by 7 - 2 = 5. A set bit gives alpha 0 (transparent) and a clear
				// bit gives 0xff.
				int maskValue = 0xff & bitmap.data3[maskOffset];
				int maskBit = 0x01 & (maskValue >> (7 - (x % 8)));
				int a = maskBit == 0 ? 0xff : 0x00;

				int color;
				if (bi.bitDepth == 1 || bi.bitDepth == 4 || bi.bitDepth == 8) {
					// `dataBitIdx` counts bits: `y * bitmap.id` bytes times 8, plus `x *
					// bitDepth`. At depth 4 and x = 3 in row 0 that is bit 12, so byte 1 is used
					// with shift 8 - 4 - 4 = 0, which selects its low nibble.
					int dataBitIdx = bitmap.id * y * 8 + x * bi.bitDepth;
					int dataByte = 0xff & bitmap.data2[dataBitIdx >> 3];
					int dataBitMask = (1 << bi.bitDepth) - 1;
					int dataBitOffset = 8 - (dataBitIdx % 8) - bi.bitDepth;
					int index = dataBitMask & (dataByte >> dataBitOffset);
					// Each palette slot is stored blue, green, red, then a fourth byte that is
					// never read.
					int r = 0xff & bitmap.data1[index * 4 + 2];
					int g = 0xff & bitmap.data1[index * 4 + 1];
					int b = 0xff & bitmap.data1[index * 4 + 0];
					color = ((r & 0xff) << 16) | ((g & 0xff) << 8) | ((b & 0xff) << 0);
				}
				else if (bi.bitDepth == 24 || bi.bitDepth == 32) {
					// The pixel is 3 or 4 bytes in blue, green, red order. For depth 32 the fourth
					// byte is skipped, and alpha still comes only from the mask.
					int dataByteCount = bi.bitDepth >> 3;
					int rasterPos = y * bitmap.id + x * dataByteCount;
					int r = 0xff & bitmap.data2[rasterPos + 2];
					int g = 0xff & bitmap.data2[rasterPos + 1];
					int b = 0xff & bitmap.data2[rasterPos + 0];
					color = ((r & 0xff) << 16) | ((g & 0xff) << 8) | ((b & 0xff) << 0);
				}
				else {
					throw new ValidationException(Base.unscramble("") + bi.bitDepth);
				}

				int rgb = ((a & 0xff) << 24) | (color & 0xffffff);
				// Row y of the stored data goes to output row h - y - 1, so the first stored row
				// becomes the bottom of the image.
				rgb_data[((h - y - 1) * w) + x] = rgb;
			}
		}
		
		// The `int` array is wrapped directly as a `DataBufferInt` under the default
		// non-premultiplied ARGB colour model; the pixels are not copied into a new raster.
		ColorModel colorModel = ColorModel.getRGBdefault();
		DataBufferInt buffer = new DataBufferInt(rgb_data, w * h);
		SampleModel sampleModel = colorModel.createCompatibleSampleModel(w, h);
		WritableRaster raster = Raster.createWritableRaster(sampleModel, buffer, null);
		BufferedImage biOut = new BufferedImage(colorModel, raster, false, null);
		
		return biOut;
	}
}
