package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * The data of one stream of a compound file, with the directory record that describes it. The data
 * come from an input stream, from the file's blocks, or from a listener that writes them when asked.
 */
public class EncodedDataStream {
    private final DataPacket header;
    private byte[] data;
    private MessageStrings path;
    private LListener listener;

    /** A stream of the bytes that the input gives. */
    public EncodedDataStream(String name, InputStream in) throws IOException {
        this(name, StreamUtils.readAllBytes(in));
    }

    /** A stream of the given size whose bytes the listener writes when they are first needed. */
    public EncodedDataStream(String name, int size, MessageStrings path, LListener listener) {
        this.header = new DataPacket(name, size);
        this.header.setHolder(this);
        this.path = path;
        this.listener = listener;
    }

    /** A stream read from blocks of the file: the first {@code length} bytes of the blocks' data. */
    public EncodedDataStream(String name, BytesSupplier[] blocks, int length) throws IOException {
        this(name, join(blocks, length));
    }

    private EncodedDataStream(String name, byte[] data) {
        this.header = new DataPacket(name, data.length);
        this.header.setHolder(this);
        this.data = data;
    }

    /** Takes the data of an existing directory record from the file's blocks. */
    EncodedDataStream(DataPacket header, BytesSupplier[] blocks) throws IOException {
        this.header = header;
        this.header.setHolder(this);
        this.data = join(blocks, header.getLimit());
    }

    private static byte[] join(BytesSupplier[] blocks, int length) throws IOException {
        byte[] joined = new byte[length];
        int pos = 0;
        for (int i = 0; i < blocks.length && pos < length; i++) {
            byte[] b = blocks[i].getBytes();
            int n = Math.min(b.length, length - pos);
            System.arraycopy(b, 0, joined, pos, n);
            pos += n;
        }
        if (pos < length) {
            throw new IOException(String.valueOf(pos));
        }
        return joined;
    }

    /** The small blocks that hold a stream shorter than the small-block limit; none for a longer one. */
    public Block[] getChildren() {
        if (!header.isWithinLimit()) {
            return new Block[0];
        }
        try {
            return CodeBlock2.split(SizeConverter.SMALL_BLOCKS, getData(), getSize());
        } catch (IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
    }

    /** Sets the first block of the stream's data. */
    public void setValue(int startBlock) {
        header.setSize(startBlock);
    }

    public DataPacket getHeader() {
        return header;
    }

    public int getSize() {
        return header.getLimit();
    }

    /** The stream's bytes; a listener's stream is written by it now, once. */
    public byte[] getData() throws IOException {
        if (data == null) {
            ByteArrayOutputStream out = new ByteArrayOutputStream(getSize());
            listener.onEvent(new Entry3(new LimitedOutputStream(out, getSize()), path, header.getName(), getSize()));
            byte[] written = out.toByteArray();
            data = new byte[getSize()];
            System.arraycopy(written, 0, data, 0, Math.min(written.length, data.length));
        }
        return data;
    }
}
