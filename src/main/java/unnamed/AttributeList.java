package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The record of the properties of a shape. The instance part of its options (the bits above the lowest four)
 * counts the properties; the six-byte head of each property comes first, then the data of the complex ones.
 */
public class AttributeList extends Box {

    private final List<FlaggedLengthField> entries = new ArrayList<FlaggedLengthField>();

    @Override
    public int parse(byte[] data, int offset, BytesDecoder factory) {
        final int length = readHeader(data, offset);
        final short count = (short) ((getFlags() & 0xFFFF) >> 4);
        entries.clear();
        entries.addAll(new EntryListParser().parseEntries(data, offset + 8, count));
        return 8 + length;
    }

    @Override
    public int writeTo(int offset, byte[] data, WriteContext listener) {
        listener.beforeWrite(offset, getTypeId(), this);
        final short options = (short) (entries.size() << 4 | (getFlags() & 0x0F));
        ByteReader2.writeShort(data, offset, options);
        ByteReader2.writeShort(data, offset + 2, getTypeId());
        ByteReader2.writeInt(data, offset + 4, getSize() - 8);
        int pos = offset + 8;
        for (FlaggedLengthField entry : entries) {
            pos += entry.writeBody(data, pos);
        }
        // the data of the complex properties
        for (FlaggedLengthField entry : entries) {
            pos += entry.readBody(data, pos);
        }
        listener.afterWrite(pos, getTypeId(), pos - offset, this);
        return pos - offset;
    }

    @Override
    public int getSize() {
        int size = 8;
        for (FlaggedLengthField entry : entries) {
            size += entry.getSize();
        }
        return size;
    }

    public List<FlaggedLengthField> getEntries() {
        return entries;
    }

    public void add(FlaggedLengthField entry) {
        entries.add(entry);
    }

    /** Sorts the properties by their number, as the format asks. */
    @SuppressWarnings("unchecked")
    public void sortEntries() {
        Collections.sort(entries, new ShortKeyComparator(this));
    }
}
