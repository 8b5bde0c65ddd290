package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The content of an APP13 segment: its IPTC records ({@link PagePoint}) and its resource blocks
 * ({@link SegmentData}).
 */
public class EntryList2 {
    private final List records;
    private final List segments;

    public EntryList2(List records, List segments) {
        this.records = records;
        this.segments = segments;
    }

    /** A copy of the records. */
    public List getRecords() {
        return new ArrayList(records);
    }

    /** A copy of the resource blocks. */
    public List getSegments() {
        return new ArrayList(segments);
    }
}
