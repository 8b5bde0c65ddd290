/*
 * Holds a string with an optional list of style runs kept in compareTo order. It reads and writes
 * a binary form: a 16-bit length, an options byte, a run count when RICH is set, an extra-byte
 * count when EXTENDED is set, the characters, then start and style pairs. The runs list stays null
 * until the first run is added, and runCount, getRun and runIterator treat null as having no runs.
 */
package unnamed;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * A string with its style runs, kept sorted by their start.
 */
public class Item2 implements Cloneable, Comparable<Item2> {

    /**
     * Bit flags of the options byte.
     */
    private static final int WIDE = 0x01;
    private static final int EXTENDED = 0x04;
    private static final int RICH = 0x08;

    private String string;
    private List<StyleRun> runs;

    public Item2(String string) {
        this.string = string;
    }

    /**
     * Reads a string as it is stored: its length, its option flags, the counts of runs and extra bytes,
     * its characters, its runs, and the extra bytes, which are skipped.
     */
    public Item2(DataInput in) {
        int length = in.readUShort();
        int options = in.readUByte();
        // The run count and extra count are present only when their flag is set, and in this
        // order.
        int count = (options & RICH) != 0 ? in.readUShort() : 0;
        int extra = (options & EXTENDED) != 0 ? in.readInt() : 0;
        StringBuilder sb = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            // With WIDE set each character is a 16-bit unit; otherwise it is one byte widened to
            // char.
            sb.append((char) ((options & WIDE) != 0 ? in.readUShort() : in.readUByte()));
        }
        this.string = sb.toString();
        for (int i = 0; i < count; i++) {
            // Runs go through addRun, so they end up sorted even if stored out of order.
            addRun(new StyleRun((short) in.readUShort(), (short) in.readUShort()));
        }
        // Extra bytes are read only to move past them and are not kept.
        for (int i = 0; i < extra; i++) {
            in.readUByte();
        }
    }

    /** Writes the string in the form that {@link #Item2(DataInput)} reads. */
    public void writeTo(DataWriter out) {
        // EXTENDED is never written, so extra bytes read in are lost on a round trip. A string
        // with wide characters takes two bytes per character in little-endian UTF-16; otherwise it
        // takes one Latin-1 byte, so "ab" writes length 2, flags 0 and two bytes.
        boolean wide = StringCodec.hasWideChars(string);
        int count = runCount();
        out.writeShort(string.length());
        out.writeByte((wide ? WIDE : 0) | (count > 0 ? RICH : 0));
        if (count > 0) {
            out.writeShort(count);
        }
        out.write(string.getBytes(wide ? StandardCharsets.UTF_16LE : StandardCharsets.ISO_8859_1));
        for (int i = 0; i < count; i++) {
            out.writeShort(runs.get(i).getStart());
            out.writeShort(runs.get(i).getStyle());
        }
    }

    public String describe() {
        return toString();
    }

    public String getString() {
        return string;
    }

    public int length() {
        return string.length();
    }

    public int runCount() {
        return runs == null ? 0 : runs.size();
    }

    public StyleRun getRun(int index) {
        return runs != null && index >= 0 && index < runs.size() ? runs.get(index) : null;
    }

    /** Adds the run in start order, replacing a run of the same start. */
    public void addRun(StyleRun run) {
        if (runs == null) {
            runs = new ArrayList<StyleRun>();
        }
        // Linear insertion: an equal run is replaced in place, and a new run goes before the first
        // larger one, or at the end.
        for (int i = 0; i < runs.size(); i++) {
            int c = runs.get(i).compareTo(run);
            if (c == 0) {
                runs.set(i, run);
                return;
            }
            if (c > 0) {
                runs.add(i, run);
                return;
            }
        }
        runs.add(run);
    }

    public Iterator<StyleRun> runIterator() {
        // Returns null, not an empty iterator, when no run was ever added or after clearRuns.
        return runs == null ? null : runs.iterator();
    }

    public void clearRuns() {
        runs = null;
    }

    @Override
    public Object clone() {
        // The copy gets its own list, so adding runs to it leaves the original unchanged, though
        // both lists hold the same StyleRun objects.
        Item2 copy = new Item2(string);
        if (runs != null) {
            copy.runs = new ArrayList<StyleRun>(runs);
        }
        return copy;
    }

    @Override
    public int compareTo(Item2 other) {
        // Ordered by string, then by run count. Two items with the same string and count compare
        // as 0 even when their runs differ.
        int result = string.compareTo(other.string);
        return result != 0 ? result : runCount() - other.runCount();
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Item2)) {
            return false;
        }
        Item2 other = (Item2) o;
        // A null list and an empty list are treated alike.
        return string.equals(other.string) && (runCount() == 0 ? other.runCount() == 0 : runs.equals(other.runs));
    }

    @Override
    public int hashCode() {
        return string.hashCode();
    }

    @Override
    public String toString() {
        return string;
    }
}
