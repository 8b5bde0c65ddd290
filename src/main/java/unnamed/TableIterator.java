/*
 * Walks the non-null slots of the table's entry array in index order. After the constructor and
 * each next, advance leaves nextIndex on the next non-null slot or at the array length. remove
 * nulls the slot last returned, directly in the table's array, and lastIndex keeps pointing at
 * that slot.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

public class TableIterator implements Iterator<DecimalFacade> {

	public int lastIndex;
	public int nextIndex;
	public final EntryTable3 table;

	@Override
	public boolean hasNext() {
		return nextIndex < EntryTable3.getEntries(table).length;
	}

	private void advance() {
		int i = nextIndex + 1;

		while (i < EntryTable3.getEntries(table).length && EntryTable3.getEntries(table)[i] == null) {
			i++;
		}

		nextIndex = i;
	}

	public TableIterator(EntryTable3 table) {
		this.table = table;
		lastIndex = -1;
		nextIndex = -1;
		advance();
	}

	@Override
	public DecimalFacade next() {
		if (!hasNext()) {
			throw new NoSuchElementException(MessageText.decode(""));
		}

		DecimalFacade value = EntryTable3.getEntries(table)[nextIndex];
		lastIndex = nextIndex;
		advance();

		return value;
	}

	@Override
	public void remove() {
		if (lastIndex == -1) {
			throw new IllegalStateException(CIELabColorConverter.j(""));
		}

		EntryTable3.getEntries(table)[lastIndex] = null;
	}

}
