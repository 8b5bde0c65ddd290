/*
 * Visitor that collects visited content into two caller-supplied lists. Image data goes only into
 * entries as a SimpleEntry. Each visited segment becomes a ScalarSegment that is added to both
 * entries and entryList.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class EntryCollector implements SegmentVisitor {
	private final ArrayList entries;
	/* stored but not read by this class */
	private final SegmentFilter context;
	private final List entryList;

	public EntryCollector(SegmentFilter context, ArrayList entries, List entryList) {
		this.context = context;
		this.entries = entries;
		this.entryList = entryList;
	}

	public void visitImageData(int tag, byte[] object, byte[] sl) {
		this.entries.add(new SimpleEntry(object, sl));
	}

	public boolean visitSegment(int tag, byte[] object, int r, byte[] sl, byte[] entryData)
					throws ValidationException, IOException {
		StreamWriter d = new ScalarSegment(tag, object, sl, entryData);
		this.entries.add(d);
		this.entryList.add(d);

		// Every segment is accepted, and wantsImageData likewise always returns true.
		return true;
	}

	public boolean wantsImageData() {
		return true;
	}
}
