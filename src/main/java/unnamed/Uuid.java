package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * A UUID held as its time fields and its clock-and-node value.
 */
public final class Uuid {
    /**
     * Constant for the number of bytes taken by a UUID.
     */
    public static final int BYTES = 16;

    /**
     * Constant for the length of the text format.
     */
    private static final int TEXT_LENGTH = BYTES * 2 + 4;

    private final int     timeLow;
    private final int     timeMid;
    private final int     timeHigh;
    private final long    clockAndNode;

    /**
     * Writes this UUID to the given output.
     *
     *
     * @param out the output to write to
     */
    public void write(DataWriter out) {
        out.writeInt(timeLow);
        out.writeShort(timeMid);
        out.writeShort(timeHigh);
        out.writeLong(clockAndNode);
    }

    /**
     * Creates a new instance of this class.
     */
    public Uuid(int timeLow,
                int timeMid,
                int timeHigh,
                long clockAndNode) {

        this.timeLow      = timeLow;
        this.timeMid      = timeMid;
        this.timeHigh     = timeHigh;
        this.clockAndNode = clockAndNode;
    }

    private static int parseHex(char[] text, int pos) {
        int val = 0;
        for (int i = 0; i < 4; i++) {
            val <<= 4;
            val += hexValue(text[pos + i]);
        }
        return val;
    }

    /**
     * Returns a string representation of this UUID in the standard format.
     *
     * @return the string representation
     */
    public String format() {
        StringBuilder sb = new StringBuilder(TEXT_LENGTH);
        int off = JPEGSegment.j("").length();

        sb.append(HexFormat.intToHex(timeLow), off, 8);
        sb.append("");

        sb.append(HexFormat.shortToHex(timeMid), off, 4);
        sb.append("");

        sb.append(HexFormat.shortToHex(timeHigh), off, 4);
        sb.append("");

        char[] hex = HexFormat.longToChars(getClockAndNode());

        sb.append(hex, off, 4);
        sb.append("");
        sb.append(hex,off + 4, 12);

        return sb.toString();
    }

    private static int hexValue(char c) {
        if (c >= '0' && c <= '9') {
            return c - '0';
        } else if (c >= 'A' && c <= 'F') {
            return 10 + (c - 'A');
        } else if (c >= 'a' && c <= 'f') {
            return 10 + (c - 'a');
        } else {
            throw new RecordFormatException(
                    JPEGSegment.j("") + c + "");
        }
    }

    public Uuid(BitDecoder in) {
        this(in.readInt(),
                in.readUnsignedShort(),
                in.readUnsignedShort(),
                in.readLong());
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder(64);
        sb.append(getClass().getName()).append(StringCodec.unscramble((Object) ""));
        sb.append(format());

        sb.append(JPEGSegment.j(""));
        return sb.toString();
    }

    /**
     * Parses 16 hexadecimal characters as a long, taking the character
     * pairs from the last to the first.
     *
     * @param b the characters to parse
     * @param off the index of the first character
     * @return the parsed value
     */
    private static long parseLong(char[] b, int off) {
        long val = 0;
        for (int i = off + 14; i >= off; i -= 2) {
            val <<= 4;
            val += hexValue(b[i + 0]);

            val <<= 4;
            val += hexValue(b[i + 1]);
        }
        return val;
    }

    /**
     * @return the timeHigh value.
     */
    public int getTimeHigh() {
        return timeHigh;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null
                || !(obj instanceof Uuid)) {
            return false;
        }
        Uuid other = (Uuid) obj;
        boolean result =
                timeLow      == other.timeLow
                && timeMid   == other.timeMid
                && timeHigh  == other.timeHigh
                && clockAndNode == other.clockAndNode
                ;
        return result;
    }

    /**
     * Parses a UUID from its text form.
     *
     * @param source the source text
     * @return the decoded ID
     */
    public static Uuid parse(String source) {
        char[] text = source.toCharArray();
        if (text.length != 36) {
            throw new RecordFormatException(StringCodec.unscramble((Object) ""));
        }
        int timeLow    = (parseHex(text, 0) << 16) + (parseHex(text, 4) << 0);
        int timeMid    = parseHex(text, 9);
        int timeHigh   = parseHex(text, 14);
        for (int i = 23; i > 19; i--) {
            text[i] = text[i - 1];
        }
        long clockAndNode = parseLong(text, 20);

        return new Uuid(
                timeLow,
                timeMid,
                timeHigh,
                clockAndNode);
    }

    /**
     * @return the timeLow
     */
    public int getTimeLow() {
        return timeLow;
    }

    public long getClockAndNode() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream(8);
        try {
            new DataOutputStream(baos).writeLong(clockAndNode);
        } catch(IOException e) {
            throw new RuntimeException(e);
        }
        byte[] b = baos.toByteArray();
        return new ArrayBitDecoder(b).readLong();
    }

    /**
     * @return the timeMid
     */
    public int getTimeMid() {
        return timeMid;
    }
}
