/*
 * Holds one entry record: a packed flags int, four further int fields, a 16-bit timestamp, a
 * StyledText name with style runs, and an optional single extra node with a count and a trailing
 * byte. The DataInput constructor and encode mirror each other: the fixed header fields come
 * first, then the extra block if bytes remain, then the padded name text and its style-run table.
 * The name length and run-table size are derived from nameTable at write time. After the
 * no-argument constructor nameTable is null, so setNameTable must be called before encode or
 * toString.
 */
package unnamed;

/**
 * A record holding flag bits, sizes, a timestamp, a styled name table and an optional extra node.
 */

public final class ArchiveEntry extends Section2
{
    private StyledText nameTable;

    /**
     * Type codes stored in the TYPE_MASK bits of flags by setType and returned by getType.
     */
    public static final short TYPE_LINK = 3;
    public static final short TYPE_DIR = 1;
    public static final short TYPE_FILE = 2;
    public static final short TYPE_DEVICE = 4;
    public static final short KIND_NONE = 0;
    public static final short KIND_SHORT = 1;
    public static final short KIND_WORD = 2;
    public static final short KIND_LONG = 3;

    public static final short STATE_SET = 1;

    public static final short ACCESS_READ = 4;

    /**
     * the flags value: the type ({@link #TYPE_MASK}), the permissions ({@link #PERMISSION_MASK})
     * and the flag bit ({@link #FLAG_MASK}).
     */
    private int flags;

    /**
     * the declared length of this entry.
     */
    private int length;

    /**
     * Written and read as a full int in the header, after length and before offset; it is not
     * otherwise interpreted here.
     */
    private int checksum;

    private int offset;

    private int attributes;

    /**
     * Read back with readUShort, so a value built from input always lies in 0..65535 even though
     * the field is an int.
     */
    private int timestamp;

    /**
     * the optional extra node.
     */
    private CloneableNode extra;

    /**
     * Only written or read together with extra; it goes out as a short and comes back as an
     * unsigned short.
     */
    private int extraCount;
    /**
     * Null means no trailing byte; it is written only when extra is also present, so a trailer set
     * without extra is not encoded.
     */
    private Byte trailer;

    /**
     * The three masks do not overlap (bits 1-3, bits 4-6 and bit 9), so the type, the permissions
     * and the flag bit occupy separate parts of flags.
     */
    private static final BitField TYPE_MASK = IntInstanceCache.getInstance(0xe);
    private static final BitField PERMISSION_MASK = IntInstanceCache.getInstance(0x70);
    private static final BitField FLAG_MASK = IntInstanceCache.getInstance(0x200);
    public static final short MIN_KIND = 2;
    public static final short MAX_KIND = 3;
    public static final short DEFAULT_MODE = 0666;
    /**
     * The unit per style run used by computeSize and readTable; the run-table size in the header
     * is a multiple of it.
     */
    private static final int BLOCK_SIZE = 8;

    public void setNameTable(StyledText nameTable) {
        this.nameTable = nameTable;
    }


    /**
     * Writes the header in the exact order the DataInput constructor reads it; the name length and
     * the run-table size are computed from nameTable here rather than stored.
     */
    private void writeFields(RecordOutput out) {
        out.writeInt(flags);
        out.writeInt(length);
        out.writeInt(checksum);
        out.writeInt(offset);
        out.writeInt(attributes);
        out.writeInt(nameTable.length());
        out.writeInt(computeSize());
        out.writeShort(timestamp);
        // The extra block follows only when a node is present; the constructor detects it by the
        // bytes remaining after the timestamp.
        if(extra != null) {
            int len = extra.getSize();
            out.writeInt(len);
            out.writeShort(extraCount);
            extra.writeTo(out);
            if (trailer != null) {
                out.writeByte(trailer);
            }
        }
    }


    public StyledText getNameTable() {
        return nameTable;
    }


    /**
     * A leading option byte picks the encoding: bit 0 clear means narrow characters and bit 0 set
     * means wide ones; nameLength is passed unchanged to either read.
     */
    private static String readName(DataInput in, int nameLength) {
        byte flagByte = in.readByte();
        boolean ascii = (flagByte & 0x1) == 0;

        if (ascii) {
            return in.readNarrowString(nameLength);
        }
        else {
            return in.readWideString(nameLength);
        }
    }


    /**
     * @return whether the flag bit is set.
     */

    public boolean isFlagged() {
        return FLAG_MASK.anyBitSet(flags);
    }

    /**
     * The clone refers to the same StyledText object as this entry, while the extra node is
     * duplicated through copy(). extraCount and trailer are copied only when extra is present;
     * otherwise they keep 0 and null.
     */
    @Override
    public Object clone() {
        ArchiveEntry clone = new ArchiveEntry();

        clone.nameTable = nameTable;

        clone.flags = flags;
        clone.length = this.length;
        clone.checksum = this.checksum;
        clone.offset = this.offset;

        clone.attributes = this.attributes;
        clone.timestamp = this.timestamp;
        clone.nameTable = this.nameTable;

        if (this.extra != null) {
            clone.extraCount = this.extraCount;
            clone.extra = this.extra.copy();
            clone.trailer = trailer;
        }
        return clone;
    }


    @Override
    public String toString() {
        // Builds one labelled line per header field, then the name text, then one line for each
        // style run value.
        StringBuffer buffer = new StringBuffer();


        buffer.append(EntryLabels.decode(""));
        buffer.append(ConstantLookupB.decode("")).append(HexFormat.toHex(this.flags) + '\n');
        buffer.append(EntryLabels.decode("")).append(getType()).append('\n');
        buffer.append(ConstantLookupB.decode("")).append(getPermissions()).append('\n');
        buffer.append(EntryLabels.decode("")).append(isFlagged()).append('\n');
        buffer.append(ConstantLookupB.decode("")).append(HexFormat.toHex(getLength()) + '\n');
        buffer.append(EntryLabels.decode("")).append(HexFormat.toHex(checksum) + '\n');
        buffer.append(ConstantLookupB.decode("")).append(HexFormat.toHex(offset) + '\n');
        buffer.append(EntryLabels.decode("")).append(HexFormat.toHex(attributes) + '\n');
        buffer.append(ConstantLookupB.decode("")).append(HexFormat.toHex(this.nameTable.length()) + '\n');
        buffer.append(EntryLabels.decode("")).append(HexFormat.toHex(this.timestamp) + '\n');
        buffer.append(ConstantLookupB.decode("")).append(this.nameTable).append('\n');
        for (int i = 0; i < this.nameTable.runCount(); i++) {
            buffer.append(EntryLabels.decode("")).append(nameTable.styleValueAt(i)).append('\n');
        }

        buffer.append(ConstantLookupB.decode(""));
        return buffer.toString();

    }

    /**
     * The name and run table are written only for a non-empty plain text, which matches
     * computeSize reporting 0 for an empty name.
     */
    @Override
    public void encode(RecordOutput out) {
        writeFields(out);
        if (nameTable.plainText().length() > 0) writeNames(out);

    }

    /**
     * Sets the entry type
     * @param type the {@link #TYPE_DEVICE},
     * {@link #TYPE_FILE}, {@link #TYPE_DIR} or {@link #TYPE_LINK}
     */

    public void setType(int type) {

        this.flags = TYPE_MASK.mergeShifted( this.flags, type);
    }

    @Override
    public short getRecordId() {
        // The record id is DEFAULT_MODE, an octal literal equal to 438 decimal.
        return DEFAULT_MODE;
    }

    /**
     * Reads the fields in the order writeFields writes them; the name length and run-table size
     * are held in locals and only used at the end to build nameTable.
     */
    public ArchiveEntry(DataInput in)
    {
        this.flags = in.readInt();
        this.length = in.readInt();
        this.checksum = in.readInt();
        this.offset = in.readInt();
        this.attributes = in.readInt();
        int nameLength = in.readInt();
        int modeCount = in.readInt();
        this.timestamp = in.readUShort();

        if (in.remaining() > 0) {

            // an extra block needs at least 11 more bytes
            if (in.remaining() < 11) {
                throw new RecordFormatException(
                        ConstantLookupB.decode(""));
            }
            int len = in.readInt();
            extraCount = in.readUShort();

            // The node bytes must yield exactly one node; otherwise a RecordFormatException
            // reports the count found.
            Node2[] nodes = Node2.readNodes(len, in);
            if(nodes.length != 1) throw new RecordFormatException(EntryLabels.decode("")+nodes.length+ConstantLookupB.decode(""));
            this.extra = (CloneableNode) nodes[0];
            // optional trailing byte
            if (in.remaining() > 0) {
                this.trailer = in.readByte();
            }
            else {
                this.trailer = null;
            }
        }
        else {
            extra = null;
        }



        // No bytes may be left after the optional extra block; the leftover count goes into the
        // exception.
        if (in.remaining()>0)
            throw new RecordFormatException(EntryLabels.decode("")+ in.remaining()+ConstantLookupB.decode(""));


        // The name text and its runs are read only after that check; a name length of 0 gives an
        // empty string without reading the option byte.
        String nameStr;
        if (nameLength > 0)
            nameStr = readName(in, nameLength);
        else
            nameStr = "";


        this.nameTable = new StyledText(nameStr);
        // A run-table size of zero leaves nameTable with no runs.
        if (modeCount > 0) {
            readTable(in, this.nameTable, modeCount);
        }
    }

    /**
     * Writes the style runs of the table, followed by a terminating run.
     *
     * @param out the output to write to
     * @param table the data source for output
     */
    private static void writeTable(RecordOutput out, StyledText table) {
        // Each run goes out as its start index, its value and a zero short.
        int runCount = table.runCount();
        for (int i=0; i < runCount; i++) {
            out.writeInt(table.styleIndexAt(i));
            int k = table.styleValueAt(i);

            out.writeInt(k == 0 ? 0 : k);
            out.writeShort(0);
        }

        // terminating run
        out.writeInt(table.length());
        // The terminating run starts at the text length and has value 0; computeSize counts it as
        // the extra block.
        out.writeInt(0);
        out.writeShort(0);
    }

    /**
     * blockCount is the table size from the header and must be a multiple of BLOCK_SIZE: 24 gives
     * 3 runs and 20 throws. Each run is read as an index, a value and an ignored unsigned short,
     * then added through addRun with the table's current length.
     */
    private static void readTable(DataInput in, StyledText table, int blockCount) {

        if (blockCount % BLOCK_SIZE != 0) {
            throw new RecordFormatException( EntryLabels.decode("")+blockCount+ConstantLookupB.decode(""));

        }

        int count = blockCount / BLOCK_SIZE;
        for ( int i = 0; i < count; i++) {
            short index = in.readShort();
            short value = in.readShort();
            in.readUShort(); // skipped
            table.addRun(index, table.length(), value);
        }

    }

    /**
     * Gets the declared length.
     * @return the declared length
     */

    public int getLength() {
        return length;
    }

    /**
     * Sets or clears the flag bit.
     *
     * @param flag the value to set.
     */
    public void setFlag(boolean flag) {
        this.flags = FLAG_MASK.conditionalInt(this.flags, flag);
    }

    public int getType() {
        return TYPE_MASK.extractShifted(this.flags);
    }




    /**
     * Leaves nameTable null and extra absent until they are set.
     */
    public ArchiveEntry() {
        super();
    }

    /**
     * Reads the bits under PERMISSION_MASK (0x70) of flags.
     */
    public int getPermissions() {
        return PERMISSION_MASK.extractShifted(this.flags);
    }

    /**
     * One BLOCK_SIZE for each run plus one for the terminating run that writeTable appends: 2 runs
     * give (2+1)*8 = 24, and an empty name gives 0.
     */
    private int computeSize() {
        if (this.nameTable.length() < 1) {
            return 0;
        }
        return (this.nameTable.runCount()+1) * BLOCK_SIZE;
    }

    public void setPermissions(int permissions) {
        this.flags = PERMISSION_MASK.mergeShifted(this.flags, permissions);
    }

    /**
     * Stores the declared length as given; nothing here checks it against the encoded size.
     */
    public void setLength(int l) {
        length = l;
    }

    public Node2 getExtra() {
        return extra;
    }

    private void writeNames(RecordOutput out) {
        out.writePadding();
        out.writeString(nameTable.plainText());
        out.writePadding();
        writeTable(out, nameTable);
    }
}
