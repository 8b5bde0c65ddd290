package unnamed;

import java.io.IOException;

import javax.annotation.Nonnegative;
import javax.annotation.Nonnull;
import javax.imageio.stream.ImageInputStream;

/**
 * An {@link ImageInputStreamAdapter} that reads image data row by row: the rows follow one another from the
 * offset given by {@link #setRowOffset(int)}; {@link #beginRow(int)} reads the next row whole, in one read,
 * and the reads that follow are served from it until {@link #endRow()}.
 */
public class RowBufferedImageInputStream extends ImageInputStreamAdapter {

    private long rowOffset;

    private int rowIndex;

    @Nonnull
    private byte[] row = new byte[0];

    private int rowLength;

    private int rowPosition;

    private boolean inRow;

    public RowBufferedImageInputStream(@Nonnull ImageInputStream delegate) {
        super(delegate);
    }

    /** Sets where the first row starts; the next row to read is the first. */
    public void setRowOffset(@Nonnegative int offset) {
        rowOffset = offset;
        rowIndex = 0;
        inRow = false;
    }

    /** Reads the next row, of {@code length} bytes. */
    public void beginRow(@Nonnegative int length) throws IOException {
        inRow = false;
        long start = rowOffset + (long) rowIndex * length;
        seek(start);
        if (row.length < length) {
            row = new byte[length];
        }
        readFully(row, 0, length);
        streamPos = start;
        rowLength = length;
        rowPosition = 0;
        inRow = true;
    }

    /** Ends the current row: the next {@link #beginRow(int)} reads the row after it. */
    public void endRow() throws IOException {
        if (inRow) {
            inRow = false;
            seek(rowOffset + (long) (rowIndex + 1) * rowLength);
        }
        rowIndex++;
    }

    @Override
    public int read() throws IOException {
        if (inRow && rowPosition < rowLength) {
            bitOffset = 0;
            streamPos++;
            return row[rowPosition++] & 0xFF;
        }
        return super.read();
    }

    @Override
    public int read(byte[] b, int off, int len) throws IOException {
        if (inRow && rowPosition < rowLength) {
            int n = Math.min(len, rowLength - rowPosition);
            System.arraycopy(row, rowPosition, b, off, n);
            rowPosition += n;
            bitOffset = 0;
            streamPos += n;
            return n;
        }
        return super.read(b, off, len);
    }

    @Override
    public void seek(long pos) throws IOException {
        inRow = false;
        super.seek(pos);
    }
}
