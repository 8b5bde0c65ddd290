/*
 * Subclasses supply how single samples are read, and fillImage drives them. It reads rows *
 * columns samples in row-major order and stores each at index y * columns + x of the image's data
 * buffer, calling endRow after every row. For example, with columns 4, the sample at row 2, column
 * 1 lands at index 9.
 */
package unnamed;

import java.awt.image.BufferedImage;
import java.awt.image.DataBuffer;
import java.io.IOException;
import java.io.InputStream;

/**
 * Reads image samples row by row into the data buffer of an image.
 */
public abstract class RasterReader
{
    public final int rows;
    public final int columns;
    public final boolean streamed;

    /**
     * The arguments run columns first, then rows.
     */
    public RasterReader(int colums, int rows, boolean streamed)
    {
        super();
        this.columns = colums;
        this.rows = rows;
        this.streamed = streamed;
    }

    public abstract int getSampleSize();

    public abstract int getChannelCount();

    public abstract int getSampleCount();

    public abstract int readSample(InputStream is) throws IOException;

    public abstract int readSample(TokenReader is) throws IOException;

    public abstract Setting createDecoder();

    public void fillImage(BufferedImage image, InputStream is) throws IOException
    {
        DataBuffer db = image.getRaster().getDataBuffer();
        // When not streamed, samples come through a TokenReader wrapped around the stream; when
        // streamed, they come straight from the stream. A subclass must therefore implement the
        // readSample overload that its mode calls.
        if (!streamed)
        {

            TokenReader tknr = new TokenReader(is);
            for (int y = 0; y < rows; y++)
            {
                for (int x = 0; x < columns; x++)
                {
                    int sample = readSample(tknr);
                    db.setElem(y * columns + x, sample);
                }
                endRow();
            }
        }
        else
        {
            for (int y = 0; y < rows; y++)
            {
                for (int x = 0; x < columns; x++)
                {
                    int sample = readSample(is);
                    db.setElem(y * columns + x, sample);
                }
                endRow();
            }
        }
    }

    public abstract String getFormatName();

    public abstract String getDescription();

    public void init()
    {
    }

    /**
     * Hook called once after each completed row; it does nothing by default.
     */
    public void endRow()
    {
    }
}
