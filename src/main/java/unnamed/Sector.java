package unnamed;

import java.io.IOException;
import java.io.InputStream;

/**
 * One block of raw bytes read from a stream; a stream already at its end gives an empty block.
 */
public class Sector implements BytesSupplier {
    private final byte[] data;
    private final boolean eof;

    public Sector(InputStream in, int blockSize) throws IOException {
        data = new byte[blockSize];
        int count = StreamUtils.readFully(in, data);
        eof = count <= 0;
        if (!eof && count != blockSize) {
            throw new IOException(String.valueOf(count));
        }
    }

    public boolean isEof() {
        return eof;
    }

    public int getBlockSize() {
        return data.length;
    }

    public byte[] getData() throws IOException {
        if (eof) {
            throw new IOException();
        }
        return data;
    }

    @Override
    public byte[] getBytes() throws IOException {
        return getData();
    }
}
