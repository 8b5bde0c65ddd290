/*
 * Decodes 16-bit big-endian samples laid out in a repeating 2x2 mosaic into a three-band,
 * pixel-interleaved short raster, one row at a time. setOffset and setByteCount are meant to be
 * called before readImage, because readImage hands the offset to the stream and derives the row
 * stride from the byte count. The stream passed in must be a RowBufferedImageInputStream, since it
 * is cast to one for each row. Each sample fills only the one band that channelMap picks for its
 * mosaic position.
 */
package unnamed;

import java.awt.image.DataBufferUShort;
import java.awt.image.WritableRaster;
import java.io.IOException;
import java.nio.ByteOrder;

/**
 * Subclassed decoder for loading 16 bit Bayer files
 */
public class BayerImageReader extends RasterDecoder
{
	/**
	 * Row offset handed to the row-buffered stream before any row is read; it is cast to int when
	 * used.
	 */
	private long offset;

	/** The length of the raster in bytes, which gives the length of a row; 0 where rows are not padded. */
	private long byteCount;

	@Override
	public void readImage(ExtendedImageInputStream in, WritableRaster raster, AbstractImageReader reader) throws IOException
	{
		DataBufferUShort db = (DataBufferUShort) raster.getDataBuffer();
		short[] buffer = db.getData();

		int w = raster.getWidth();
		int h = raster.getHeight();
		int bands = 3;

		in.seek(streamPosition);

		int i = 0;
		in.setByteOrder(ByteOrder.BIG_ENDIAN);
		((RowBufferedImageInputStream) in).setRowOffset((int) offset);
		// Padded rows are used only when byteCount covers at least two bytes per pixel. For
		// example, w=100, h=10 and byteCount=2400 gives 2400 >= 2000, so each row is 240 bytes. A
		// byteCount of 0 gives 200.
		int rowLength = byteCount >= (long) w * 2 * h ? (int) (byteCount / h) : w * 2;
		for (int y = 0; y < h; ++y)
		{
			((RowBufferedImageInputStream) in).beginRow(rowLength);

			for (int x = 0; x < w; x++)
			{
				// The mosaic position is 0 for an even row and even column, 1 for an even row and
				// odd column, 2 for an odd row and even column, and 3 for an odd row and odd
				// column. channelMap turns this into a band offset within the pixel's three
				// shorts.
				int idx = 2 * (y & 1) + (x & 1);
				// Only one of the pixel's three bands is written here; the other two keep whatever
				// the buffer already held.
				buffer[i + channelMap[idx]] = in.readShort();
				i += bands;
			}
			reader.processImageProgress(100.0F * y / h);
			((RowBufferedImageInputStream) in).endRow();
		}
	}

	public void setOffset(long offset)
	{
		this.offset = offset;
	}

	public void setByteCount(long byteCount)
	{
		this.byteCount = byteCount;
	}

	@Override
	public boolean usesSingleBlock()
	{
		return false;
	}
}
