package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Entry made of a header followed by zero or more items.
 *
 * @see Item
 */
public final class ArrayRecord extends BaseEntry {

	private static final Item[] EMPTY = {};

	private final Entry2 header;
	private Item[] items;

	/**
	 * Constructor.
	 * 
	 * @param stream tag reader
	 */
	public ArrayRecord(final TagReader stream) {
		this.header = stream.readEntry();
		final int tag = stream.peekTag();
		if (tag == 60) {
			final List<Item> list = new ArrayList<Item>();
			while (stream.peekTag() == 60) {
				list.add((Item) stream.readEntry());
			}
			this.items = new Item[list.size()];
			list.toArray(this.items);
		} else {
			this.items = EMPTY;
		}
	}

	public void visit(final EventListener2 handler) {
		handler.visit(this.header);
		for (int k = 0; k < this.items.length; ++k) {
			handler.visit(this.items[k]);
		}
	}

}
