package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Entry made of a header followed by zero or more items.
 *
 * @see Item
 */
public final class ArrayRecord extends CompositeRecord {

	private static final Item[] EMPTY = {};

	private final Entry2 header;
	private Item[] items;

	/**
	 * Constructor.
	 * 
	 * @param stream record stream
	 */
	public ArrayRecord(final RecordStream stream) {
		this.header = stream.getNext();
		final int tag = stream.peekNextSid();
		if (tag == 60) {
			final List<Item> list = new ArrayList<Item>();
			while (stream.peekNextSid() == 60) {
				list.add((Item) stream.getNext());
			}
			this.items = new Item[list.size()];
			list.toArray(this.items);
		} else {
			this.items = EMPTY;
		}
	}

	@Override
	public void visitRecords(final EventListener2 handler) {
		handler.visitRecord(this.header);
		for (int k = 0; k < this.items.length; ++k) {
			handler.visitRecord((Entry2) this.items[k]);
		}
	}

}
