package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.annotation.CheckForNull;
import javax.annotation.Nonnull;

/**
 * A heap of records of a CIFF file: the records are listed in a table whose offset stands in the last 4
 * bytes of the heap (a 2 byte count, then 10 bytes a record: tag, length and offset from the heap's
 * start). Records of the two heap types hold heaps of their own, which are read too.
 */
public class IfdDirectory extends BaseProfile {

    private static final long serialVersionUID = 4781236498172364981L;

    public static final NameTable NAMES = NameTable.intern(IfdDirectory.class.getName());

    /** The record of the full size JPEG preview. */
    public static final int PREVIEW_KEY = 0x2007;

    /** The record of the thumbnail. */
    public static final int THUMBNAIL_KEY = 0x2008;

    private static final int HEAP_TYPE_A = 0x2800;
    private static final int HEAP_TYPE_B = 0x3000;

    @Nonnull
    private final List<DirectoryEntry> entries = new ArrayList<DirectoryEntry>();

    @Nonnull
    private final List<IfdDirectory> heaps = new ArrayList<IfdDirectory>();

    /** Where this heap starts: the offsets of its records count from here. */
    private long start;

    public IfdDirectory() {
        super(NAMES);
    }

    /** Reads the heap that starts at {@code offset} and ends with the stream. */
    @Override
    public void read(ExtendedImageInputStream iis, long offset) throws IOException {
        readHeap(iis, offset, iis.length() - offset);
    }

    public void readHeap(@Nonnull ExtendedImageInputStream iis, long offset, long length) throws IOException {
        start = offset;
        iis.seek(offset + length - 4);
        long table = iis.readUnsignedInt();
        iis.seek(offset + table);
        readEntries(iis, iis.readUnsignedShort());
    }

    /** Reads {@code count} records from the stream's position. */
    public void readEntries(@Nonnull ExtendedImageInputStream iis, int count) throws IOException {
        for (int i = 0; i < count; i++) {
            int tag = iis.readUnsignedShort();
            long next = iis.getStreamPosition() + 8;
            DirectoryEntry entry = new DirectoryEntry(NAMES, tag, (int) start);
            entry.readEntry(iis);
            entries.add(entry);
            Object value = entry.getValue();
            if (value != null) {
                put(Integer.valueOf(entry.getTag()), value);
            }
            if (entry.type == HEAP_TYPE_A || entry.type == HEAP_TYPE_B) {
                IfdDirectory heap = new IfdDirectory();
                heap.readHeap(iis, start + entry.getOffset(), entry.getLength());
                heaps.add(heap);
            }
            iis.seek(next);
        }
    }

    /** The first record with the given tag, in this heap or in those below it. */
    @CheckForNull
    public DirectoryEntry findEntry(int tag) {
        for (DirectoryEntry entry : entries) {
            if (entry.getTag() == tag) {
                return entry;
            }
        }
        for (IfdDirectory heap : heaps) {
            DirectoryEntry entry = heap.findEntry(tag);
            if (entry != null) {
                return entry;
            }
        }
        return null;
    }

    public boolean containsPreview() {
        return findEntry(PREVIEW_KEY) != null;
    }

    public boolean containsThumbnail() {
        return findEntry(THUMBNAIL_KEY) != null;
    }

    @Override
    public int getEntryCount() {
        return entries.size();
    }
}
