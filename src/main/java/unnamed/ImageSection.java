package unnamed;

import java.io.IOException;
import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.annotation.CheckForNull;
import javax.annotation.Nonnull;

/**
 * One directory of the chain of directories that an encrypted maker note holds ({@link ImageReader2}): a 2 byte
 * entry count, 12 bytes per entry (tag, type, count and the value or its offset) and the 4 byte offset of the
 * next directory, read in the byte order of the stream. {@link #read} keeps the entries by tag and answers where
 * the next directory stands.
 */
public class ImageSection implements Serializable {

    private static final long serialVersionUID = 1L;

    /** One entry of the directory: its type, count and the 4 bytes of its value (or of its offset). */
    public static final class Field implements Serializable {

        private static final long serialVersionUID = 1L;

        private final int tag;
        private final int type;
        private final long count;
        private final int value;

        public Field(int tag, int type, long count, int value) {
            this.tag = tag;
            this.type = type;
            this.count = count;
            this.value = value;
        }

        public int getTag() {
            return tag;
        }

        public int getType() {
            return type;
        }

        public long getCount() {
            return count;
        }

        /** The value: a short of a 2 byte type held in the entry, else the 4 bytes of the entry. */
        public int getIntValue() {
            return (type == 3 || type == 8) && count <= 2 ? value & 0xffff : value;
        }

        /** The value read unsigned, as an offset or a length. */
        public long getLongValue() {
            return getIntValue() & 0xffffffffL;
        }

        @Override
        public String toString() {
            return tag + "=" + getLongValue();
        }
    }

    private final Map<Integer, Field> fields = new LinkedHashMap<Integer, Field>();

    /**
     * Reads the directory at {@code offset}.
     *
     * @return the offset of the next directory, 0 where the chain ends
     */
    public long read(@Nonnull ExtendedImageInputStream iis, long offset) throws IOException {
        iis.seek(offset);
        final int count = iis.readUnsignedShort();
        for (int i = 0; i < count; i++) {
            final int tag = iis.readUnsignedShort();
            final int type = iis.readUnsignedShort();
            final long valueCount = iis.readUnsignedInt();
            final int value;
            if ((type == 3 || type == 8) && valueCount <= 2) {
                // a short stands in the first 2 bytes of the value
                value = iis.readUnsignedShort();
                iis.skipBytes(2);
            } else {
                value = iis.readInt();
            }
            fields.put(Integer.valueOf(tag), new Field(tag, type, valueCount, value));
        }
        return iis.readUnsignedInt();
    }

    public boolean hasField(int tag) {
        return fields.containsKey(Integer.valueOf(tag));
    }

    /** The entry of the given tag, or null. */
    @CheckForNull
    public Field getField(int tag) {
        return fields.get(Integer.valueOf(tag));
    }

    @Nonnull
    public Map<Integer, Field> getFields() {
        return fields;
    }

    @Override
    public String toString() {
        return fields.values().toString();
    }
}
