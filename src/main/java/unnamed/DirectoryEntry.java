/*
 * Decodes one directory entry from an ImageInputStream. readEntry splits the raw tag into flags,
 * type and tag, then reads an 8-byte length and offset pair. It fills the inherited value fields
 * either from those same 8 bytes (inline entries) or from data found at offset plus index
 * elsewhere in the stream. The index given at construction is a base added to every stored offset,
 * and readString leaves the caller's stream position unchanged by marking and resetting around its
 * seek. toString prints the tag name, a type label chosen by the type bits and the count, followed
 * by either the values or the offset, length and flags.
 */
package unnamed;

import java.io.IOException;

import javax.annotation.Nonnull;
import javax.imageio.stream.ImageInputStream;

public class DirectoryEntry extends DefaultMessages {
    /**
     * Byte count of out-of-line data, relative to nothing; readEntry sets it to zero for inline
     * entries.
     */
    private int length;
    /**
     * Data position before index is added; readEntry sets it to zero for inline entries.
     */
    private int offset;
    /**
     * The top two tag bits (mask 0xC000); only the value 0x4000 marks inline data.
     */
    private int flags;

    public int getIndex() {
        return index;
    }

    public DirectoryEntry(NameTable nameTable, int tag, int index) {
        super(nameTable, tag);
        this.index = index;
    }

    // reads bytes as chars; a NUL ends the string once terminatorCount of them were met
    private String readString(ImageInputStream imageInputStream, int position, int maxLength, int terminatorCount) throws IOException {
        StringBuffer stringBuffer = new StringBuffer();
        boolean restorePosition = false;
        restorePosition = true;
        // mark pushes the current position, so the reset below returns the stream to where the
        // caller left it, for example just past the length and offset words read in readEntry.
        imageInputStream.mark();
        imageInputStream.seek(position);
        // The loop also stops after maxLength bytes when fewer terminators were seen, so a string
        // that fills its whole field needs no NUL.
        while (maxLength-- > 0) {
            char readByte = (char) imageInputStream.readByte();
            // Only the NUL that brings terminatorCount to zero ends the loop; earlier NULs fall
            // through and are appended, so with a count of 2 the bytes 41 00 42 00 give "A", NUL,
            // "B".
            if (readByte == 0 && --terminatorCount == 0) {
                break;
            }
            stringBuffer.append(readByte);
        }
        if (restorePosition) {
            imageInputStream.reset();
        } else {
            imageInputStream.skipBytes(4 - this.count);
        }
        return stringBuffer.toString();
    }

    public int getOffset() {
        return this.offset;
    }

    public int getLength() {
        return this.length;
    }

    /**
     * Text types are the type codes 0x2800 and 0x3000; toString shows their offset, length and
     * flags instead of values.
     */
    public boolean isTextType() {
        return this.type == 10240 || this.type == 12288;
    }

    /**
     * Reads two 32-bit ints first, so the stream must sit on this entry's length and offset words
     * when it is called.
     */
    public void readEntry(ImageInputStream imageInputStream) throws IOException {
        // The start position is kept so that inline entries can reread those same 8 bytes as their
        // value.
        int streamPosition = (int) imageInputStream.getStreamPosition();
        this.length = imageInputStream.readInt();
        this.offset = imageInputStream.readInt();
        // Example: tag 0x5123 gives flags 0x4000, type 0x1000 and tag 0x1123; the 0x3FFF mask
        // clears the flag bits but keeps the type bits inside tag.
        this.flags = this.tag & 49152;
        this.type = this.tag & TYPE_MASK;
        this.tag &= 16383;
        // Only flags exactly equal to 0x4000 mean inline; 0x8000 and 0xC000 take the out-of-line
        // path below.
        if (this.flags == 16384) {
            this.offset = 0;
            this.length = 0;
            switch (this.type) {
                case 0:
                    // The 8 bytes hold 8 byte values, 4 shorts or 2 ints, which is why the counts
                    // in these three cases are 8, 4 and 2.
                    this.intValues = readBytesAt(imageInputStream, streamPosition, 8);
                    this.count = this.intValues.length;
                    this.byteValues = new byte[this.intValues.length];
                    for (int i = 0; i < this.byteValues.length; i++) {
                        this.byteValues[i] = (byte) this.intValues[i];
                    }
                    return;
                case 4096:
                    this.intValues = readShortsAt(imageInputStream, streamPosition, 4);
                    this.count = this.intValues.length;
                    return;
                case TYPE_1800:
                    this.intValues = readIntsAt(imageInputStream, streamPosition, 2);
                    this.count = this.intValues.length;
                    return;
                // Inline entries of any other type, strings included, get no values; offset and
                // length stay zero.
                default:
                    return;
            }
        }
        // Negative values are rejected before they are added to index and used as a seek position.
        if (this.length < 0 || this.offset < 0) {
            throw new IOException("Invalid entry length or offset: " + this.length + ", " + this.offset);
        }
        long streamLength = imageInputStream.length();
        // The sum is taken in long to avoid int overflow, and a stream length of -1 means unknown
        // and skips the check. Example: offset 100, index 12 and length 40 against a 150-byte
        // stream give 152, which throws.
        if (streamLength >= 0 && (long) this.offset + this.index + this.length > streamLength) {
            throw new IOException("Entry data exceeds stream length: " + this.length + ", " + this.offset);
        }
        switch (this.type) {
            case 0:
                this.intValues = readBytesAt(imageInputStream, this.offset + this.index, this.length);
                this.count = this.intValues.length;
                this.byteValues = new byte[this.intValues.length];
                for (int i = 0; i < this.byteValues.length; i++) {
                    this.byteValues[i] = (byte) this.intValues[i];
                }
                return;
            case 2048:
                // Tag 2058 ends only at its second NUL, while every other string tag ends at the
                // first; count is 1 because the whole string is one value.
                this.stringValue = readString(imageInputStream, this.offset + this.index, this.length, this.tag == 2058 ? 2 : 1);
                this.count = 1;
                return;
            case 4096:
                // Odd lengths truncate, so a 7-byte field yields 3 shorts and its last byte is not
                // read.
                this.intValues = readShortsAt(imageInputStream, this.offset + this.index, this.length / 2);
                this.count = this.intValues.length;
                return;
            case TYPE_1800:
                this.intValues = readIntsAt(imageInputStream, this.offset + this.index, this.length / 4);
                this.count = this.intValues.length;
                // The same 32-bit patterns are kept both as ints and as floats, so both arrays
                // have count entries.
                this.floatValues = new float[this.count];
                for (int i = 0; i < this.count; i++) {
                    this.floatValues[i] = Float.intBitsToFloat(this.intValues[i]);
                }
                return;
            // Types 0x2000, 0x2800, 0x3000 and 0x3800 load no values; only offset and length are
            // kept.
            default:
                return;
        }
    }

    @Override
    @Nonnull
    public String toString() {
        // Tags without a known name fall back to a prefix followed by the decimal tag number.
        String nameOf = TagNames.nameOf(this.tag);
        if (nameOf == null) {
            nameOf = ArraySegment.xorDecode("") + this.tag;
        }
        StringBuilder sb = new StringBuilder(nameOf);
        sb.append(KeyframeCurve.decrypt(""));
        // type is a multiple of 0x800 no larger than 0x3800, so shifting right by 11 gives 0 to 7,
        // always a valid TYPE_NAMES slot.
        sb.append(TYPE_NAMES[this.type >>> 11]);
        if (this.count > 1) {
            sb.append(ArraySegment.xorDecode("") + this.count + KeyframeCurve.decrypt(""));
        }
        sb.append(ArraySegment.xorDecode(""));
        // Type 0x2000 and the text types print their location instead of values, because readEntry
        // loads no values for them.
        if (this.type != 8192 && !isTextType()) {
            appendValue(sb);
        } else {
            sb.append(KeyframeCurve.decrypt(""));
            sb.append(this.offset);
            sb.append(ArraySegment.xorDecode(""));
            sb.append(this.length);
            sb.append(KeyframeCurve.decrypt(""));
            sb.append(this.flags);
        }
        return sb.toString();
    }

    private static final int SHIFT_TYPE = 11;
    /**
     * Selects bits 11 to 13, giving the eight type codes 0x0000 to 0x3800.
     */
    private static final int TYPE_MASK = 14336;
    private static final int TYPE_MASK_ALT = 14336;
    private static final int FLAG_C000 = 49152;
    private static final int FLAG_3FFF = 16383;
    private static final int TYPE_NONE = 0;
    private static final int TYPE_0800 = 2048;
    private static final int TYPE_1000 = 4096;
    private static final int TYPE_1800 = 6144;
    private static final int TYPE_2000 = 8192;
    private static final int TYPE_2800 = 10240;
    private static final int TYPE_3000 = 12288;
    private static final String[] TYPE_NAMES = new String[8];
    /**
     * Base added to each out-of-line offset before seeking.
     */
    private int index;

    private static final long SERIAL_VERSION = -7884292603248658254L;

    static {
        // One entry per type code, ordered by the code shifted right by 11.
        TYPE_NAMES[0] = ArraySegment.xorDecode("");
        TYPE_NAMES[1] = KeyframeCurve.decrypt("");
        TYPE_NAMES[2] = ArraySegment.xorDecode("");
        TYPE_NAMES[3] = KeyframeCurve.decrypt("");
        TYPE_NAMES[4] = ArraySegment.xorDecode("");
        TYPE_NAMES[5] = KeyframeCurve.decrypt("");
        TYPE_NAMES[6] = ArraySegment.xorDecode("");
        TYPE_NAMES[7] = KeyframeCurve.decrypt("");
    }
}
