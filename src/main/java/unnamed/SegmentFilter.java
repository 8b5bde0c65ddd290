/*
 * Reads JPEG segments into an entry list and a bounds list, then filters, inserts into and writes
 * back those entry lists. Filtering by ValidityRule applies only to ScalarSegment entries; other
 * entries follow the keep flag. Insertion positions come from where checked ScalarSegments sit in
 * the list. Each list operation returns a new list and leaves its input unchanged.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class SegmentFilter extends ByteOrderedReader implements MarkerConstants {
	
	private static final int segmentMarker = 0x4d;

	private static final ValidityRule defaultFilter = new ValidityCheck();
	private static final ValidityRule keepFilter = new FlagFilter2();
	private static final ValidityRule dropFilter = new DropMarkerFilter();

	
	public ListPair parse(ByteSource in) throws ValidationException, IOException {
		final ArrayList entrylist = new ArrayList();
		final List boundslist = new ArrayList();
		// The collector fills both lists as segments are visited, and they are returned together
		// in a ListPair.
		SegmentVisitor segmentVisitor = new EntryCollector(this, entrylist, boundslist);
		new JpegSegmentReader().readSegments(in, segmentVisitor);
		return new ListPair(entrylist, boundslist);
	}

	public SegmentFilter() {
		// Reading uses the segmentMarker byte order value.
		setByteOrder(0x4d);
	}

	public void write(OutputStream out, List entries)
			throws WrappedException, IOException {
		try {
			// START_BYTES are written before the entries, and the entries are then written in list
			// order.
			out.write(START_BYTES);
			for (int i = 0; i < entries.size(); ++i) {
				StreamWriter entry = (StreamWriter) entries.get(i);
				entry.writeTo(out);
			}
			
			// Setting out to null after a successful close stops the finally block from closing it
			// a second time; a close failure on the error path is ignored.
			out.close();
			out = null;
		} finally {
			try {
				if (out != null)
					out.close();
			} catch (Exception e) {
			}
		}
	}

	public List filter(List entries, ValidityRule filter, boolean keep) {
		List filteredEntries = new ArrayList();
		for (int i = 0; i < entries.size(); ++i) {
			StreamWriter entry = (StreamWriter) entries.get(i);
			if (entry instanceof ScalarSegment) {
				ScalarSegment bounded = (ScalarSegment) entry;
				boolean matchesFilter = filter.accepts(bounded);
				// With keep true, matching segments are kept; with keep false, non-matching ones
				// are kept.
				if (matchesFilter ^ !keep) {
					filteredEntries.add(entry);
				}
			} else {
				// Entries that are not ScalarSegments survive only when keep is false.
				if (!keep)
					filteredEntries.add(entry);
			}
		}

		return filteredEntries;
	}

	public List filterOut(List entries, ValidityRule filter) {
		return filter(entries, filter, false);
	}

	public List insertAfterMarker(List entries, List inserts)
			throws WrappedException {
		// Tracks the last checked segment, so the inserts go after the final one.
		int index = -1;
		for (int i = 0; i < entries.size(); ++i) {
			StreamWriter entry = (StreamWriter) entries.get(i);
			if (entry instanceof ScalarSegment) {
				ScalarSegment bounded = (ScalarSegment) entry;
				if (bounded.isChecked())
					index = i;
			}
		}

		List mergedEntries = new ArrayList(entries);
		// With no checked segment the inserts go at position 1, which needs at least one entry; an
		// empty list throws.
		if (index == -1) {
			if (entries.size() < 1)
				throw new WrappedException(
						Reflector.xorDecode(""));
			mergedEntries.addAll(1, inserts);
		} else {
			mergedEntries.addAll(index + 1, inserts);
		}

		return mergedEntries;
	}

	public List insertDefault(List entries) {
		return filterOut(entries, defaultFilter);
	}

	public List insertBeforeMarker(List entries, List inserts)
			throws WrappedException {
		int index = -1;
		for (int i = 0; i < entries.size(); ++i) {
			StreamWriter entry = (StreamWriter) entries.get(i);
			if (entry instanceof ScalarSegment) {
				ScalarSegment bounded = (ScalarSegment) entry;
				// Only the first checked segment is recorded, and the inserts go directly before
				// it.
				if (bounded.isChecked())
					if (index == -1) {
						index = i;
					}
			}
		}

		List mergedEntries = new ArrayList(entries);
		if (index == -1) {
			throw new WrappedException(
					com.drew.metadata.gif.Con
							.j(""));
		}
		mergedEntries.addAll(index, inserts);

		return mergedEntries;
	}

	public List removeMarked(List entries) {
		return filter(entries, dropFilter, true);
	}

	public List dropSegments(List entries) {
		return filterOut(entries, dropFilter);
	}

	public List keepSegments(List entries) {
		return filterOut(entries, keepFilter);
	}

	/**
	 * encodeMarker and encodeFlag both return readBytesWithOrder for the same arguments.
	 */
	public static byte[] encodeMarker(int x, int y) {
		return readBytesWithOrder(x, y);
	}

	public static byte[] encodeFlag(int x, int y) {
		return readBytesWithOrder(x, y);
	}

}
