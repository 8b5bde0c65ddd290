/*
 * Reads little-endian values from a stream of records, each a two-byte tag, a two-byte length and
 * that many bytes of data; in plain mode it reads straight from the stream instead. It reads one
 * tag ahead, so hasNextRecord and peekTag know the next record before nextRecord moves to it.
 * nextRecord loads the whole record into a buffer, decrypting it when a key is given. Every later
 * read takes bytes from that buffer and fails at the record's end. streamPos counts each byte
 * taken from the stream, so the key can be told where each record lies.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * Reads little-endian data from a stream of records, each a two-byte tag, a two-byte length and its data;
 * or, made by {@link #wrap(InputStream)}, from a plain stream.
 */
public class DataInput implements RecordInput {

    private static final int EOF = -1;

    private final InputStream in;
    private final boolean plain;
    private final EntryKey key;
    private long streamPos;
    /**
     * EOF in currentTag and currentLength means no record has been entered yet.
     */
    private int currentTag = EOF;
    private int currentLength = EOF;
    private int position;
    private byte[] data;
    private int nextTag;

    public DataInput(InputStream in) {
        this(in, null, 0);
    }

    /**
     * @param key            the key that decrypts the records' data, or {@code null}
     * @param initialOffset  the stream position of the first byte to be read
     */
    public DataInput(InputStream in, EntryKey key, int initialOffset) {
        this.in = in;
        this.plain = false;
        this.key = key;
        this.streamPos = initialOffset;
        // The first tag is read at once, so hasNextRecord works before the first nextRecord.
        this.nextTag = readNextTag();
    }

    private DataInput(InputStream in, boolean plain) {
        this.in = in;
        this.plain = plain;
        this.key = null;
        // A plain reader has no records: hasNextRecord is false and nextRecord throws.
        this.nextTag = EOF;
    }

    /** Returns a reader of the plain little-endian stream. */
    public static BitDecoder wrap(InputStream is) {
        return new DataInput(is, true);
    }

    private int rawByte() {
        try {
            int b = in.read();
            // Unlike in readNextTag, an end of stream here is always an error.
            if (b < 0) {
                throw new RecordFormatException("Unexpected end of stream");
            }
            streamPos++;
            return b;
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    private int readNextTag() {
        try {
            int b0 = in.read();
            // An end of stream before a tag's first byte is the normal end of the records; an end
            // between its two bytes is an error.
            if (b0 < 0) {
                return EOF;
            }
            int b1 = in.read();
            if (b1 < 0) {
                throw new RecordFormatException("Unexpected end of stream in a record's tag");
            }
            streamPos += 2;
            // Low byte first: the bytes 0x09 0x08 give tag 0x0809.
            return (b1 << 8) | b0;
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    public boolean hasNextRecord() {
        return nextTag != EOF;
    }

    public boolean hasNext() {
        return hasNextRecord();
    }

    /** @return the tag of the record that follows the current one */
    public int peekTag() {
        return nextTag;
    }

    /** @return the tag of the current record */
    public int getTag() {
        return currentTag;
    }

    /** Skips what is left of the current record and moves to the next one. */
    public void nextRecord() {
        if (nextTag == EOF) {
            throw new IllegalStateException("No more records");
        }
        // The unread rest of the current record is consumed before moving on.
        if (currentLength != EOF && position < currentLength) {
            readFully(new byte[currentLength - position]);
        }
        currentTag = nextTag;
        int b0 = rawByte();
        currentLength = (rawByte() << 8) | b0;
        position = 0;
        if (key != null) {
            // streamPos now sits just past the tag and length, so streamPos - 4 is where this
            // record's header starts. The key is told of these four bytes, which are not
            // decrypted. With initialOffset 0 the header spans 0 to 3, so the call is skip(0, 4).
            key.skip(streamPos - 4, 4);
        }
        data = new byte[currentLength];
        for (int i = 0; i < currentLength; i++) {
            data[i] = (byte) rawByte();
        }
        if (key != null) {
            // The data is decrypted as one block at its own stream position. With 10 data bytes
            // after that header, streamPos is 14 and apply gets position 4.
            key.apply(streamPos - currentLength, data);
        }
        // Reads the next tag ahead; EOF here makes hasNextRecord false.
        nextTag = readNextTag();
    }

    public void advance() {
        nextRecord();
    }

    /** @return the data length of the current record */
    public int getLength() {
        return currentLength;
    }

    public int available() {
        if (plain) {
            try {
                return in.available();
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }
        // Before any record, currentLength is EOF, so nothing counts as available.
        return currentLength == EOF ? 0 : currentLength - position;
    }

    public int remaining() {
        return available();
    }

    /** @return {@code true} when the current record is read to its end and no record follows */
    public boolean isExhausted() {
        return available() == 0 && !hasNextRecord();
    }

    private int nextByte() {
        if (plain) {
            return rawByte();
        }
        if (position >= currentLength) {
            // Before the first nextRecord, currentLength is -1, so the message reports -1 bytes.
            throw new RecordFormatException("Not enough data (" + (currentLength - position) + ") to read requested (1) bytes");
        }
        return data[position++] & 0xFF;
    }

    public byte readByte() {
        return (byte) nextByte();
    }

    public int readUByte() {
        return nextByte();
    }

    public short readShort() {
        return (short) readUShort();
    }

    public int readUShort() {
        int b0 = nextByte();
        int b1 = nextByte();
        return (b1 << 8) | b0;
    }

    public int readInt() {
        int lo = readUShort();
        int hi = readUShort();
        // Two unsigned halves; hi << 16 sets the sign bit when the high half is 0x8000 or more.
        return (hi << 16) | lo;
    }

    public long readLong() {
        // Each half is masked to unsigned, so the low half's sign cannot spill into the high 32
        // bits.
        long lo = readInt() & 0xFFFFFFFFL;
        long hi = readInt() & 0xFFFFFFFFL;
        return (hi << 32) | lo;
    }

    public double readDouble() {
        // The eight little-endian bytes are taken as the IEEE 754 bits of the double.
        return Double.longBitsToDouble(readLong());
    }

    public void readFully(byte[] buf) {
        readFully(buf, 0, buf.length);
    }

    public void readFully(byte[] buf, int off, int len) {
        for (int i = 0; i < len; i++) {
            buf[off + i] = (byte) nextByte();
        }
    }

    public int readWord() {
        return readUShort();
    }

    public int readSignedWord() {
        return readShort();
    }

    public int readLength() {
        return readUShort();
    }

    public int readCount() {
        return readUShort();
    }

    /** @return the rest of the current record */
    public byte[] readRemainder() {
        // Sized by available, so in plain mode the length is the stream's own available count
        // rather than a record's rest.
        byte[] result = new byte[available()];
        readFully(result);
        return result;
    }

    public byte[] readRemaining() {
        return readRemainder();
    }

    public byte[] readBytes() {
        return readRemainder();
    }

    public byte[] readData() {
        return readRemainder();
    }

    private String readChars(int count, boolean wide) {
        // count is in characters: wide strings take two bytes each as UTF-16LE, narrow ones one
        // byte each as ISO-8859-1, so 3 wide characters read 6 bytes.
        byte[] buf = new byte[wide ? count * 2 : count];
        readFully(buf);
        return new String(buf, wide ? StandardCharsets.UTF_16LE : StandardCharsets.ISO_8859_1);
    }

    public String readAscii(int count) {
        return readChars(count, false);
    }

    public String readNarrowString(int count) {
        return readChars(count, false);
    }

    public String readRawString(int count) {
        return readChars(count, false);
    }

    public String readUtf(int count) {
        return readChars(count, true);
    }

    public String readUnicodeString(int count) {
        return readChars(count, true);
    }

    public String readWideString(int count) {
        return readChars(count, true);
    }

    public String readString(int count) {
        return readChars(count, true);
    }
}
