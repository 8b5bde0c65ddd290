/*
 * Adapts a Java List into a column-based data model. setData swaps in a list: it detaches the old
 * listeners, builds the columns once through createColumns, registers with an ObservableList,
 * creates a ReplayHandler cursor on the first column, and attaches one Listener per column. The
 * list callbacks insertAll, insertItem and deleteRange notify each Listener first so its per-row
 * flags stay aligned with the list, then pass the change to the abstract range methods. setValueAt
 * reads a cell through the cursor.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings("rawtypes")
public abstract class AbstractDataList implements DataModel {
	/**
	 * Rebuilt on the first column by every setData call when there is at least one column, and
	 * null otherwise, so the cell methods need a list with columns.
	 */
	private ReplayHandler cursor;
	/** Made by createColumns when the first list is set, once the subclass is built. */
	private Column[] elements;
	/**
	 * Null unless setData decided to monitor the list; otherwise it holds one Listener per column,
	 * in column order.
	 */
	private List<Listener> listeners;
	/**
	 * After setData this is never null, because a null list is stored as an empty list.
	 */
	private List<?> data;
	
	/**
	 * Each Listener sees the row before the cursor does, so the first read of a row can subscribe
	 * its bus to the row object. The cursor then restores the column and row object, and a null
	 * Outcome becomes a Java null.
	 */
	public final Object setValueAt(int row, int col) {
		if(listeners != null) {
			for(Listener l : listeners) {
				l.beforeChange(row);
			}
		}
		cursor.restore(elements[col], data.get(row) );
		Outcome ocm = cursor.getOutcome();
		
		return ocm.isNull() ? null : ocm.getValue();
	}
	
	public final void insertAll(ObservableList list, int index, List items) {
		// An empty insert returns early, so neither the listeners nor insertRange ever see a zero
		// count.
		if(items.size() == 0) return;
		if(listeners != null) {
			for(Listener l : listeners) {
				l.rowsInserted(index, items.size());
			}
		}
		// The listeners' flag lists have already grown by then. For example, inserting 3 items at
		// index 2 adds three unread flags starting at position 2.
		insertRange(index, items.size() );
	}

	public abstract void updateRange(int index, int count);

	public abstract void insertRange(int index, int count);

	public final void insertItem(ObservableList list, int index, Object item) {
		// Each Listener resets the flag at index to unread instead of adding a slot, so its row
		// count stays the same.
		if(listeners != null) {
			for(Listener l : listeners) {
				l.itemInserted(index);
			}
		}
		insertAt(index);
	}
	
	public abstract void  insertAt(int index);

	public final Object getValueAt(int row) {
		return data.get(row);
	}

	public final void deleteRange(ObservableList list, int off, int count) {
		// A zero count returns early. Otherwise each Listener drops the flags in [off, off +
		// count) before removeRange runs.
		if(count == 0) return;
		if(listeners != null) {
			for(Listener l : listeners) {
				l.rowsDeleted(off, count);
			}
		}
		removeRange(off, count);
	}

	public abstract void removeRange(int fromIndex, int toIndex);

	public final void removeAt(ObservableList list, int index) {
		insertAt(index);
	}

	public final int getColumnCount() {
		return elements == null ? 0 : elements.length;
	}

	public final int getItemCount() {
		return data == null ? 0 : data.size();
	}

	public final List<?> getData() {	return data;	}	
	public abstract void fireDataChanged();

	public void setData(final List<?> list, final boolean notify) {
		// The old list and listeners are released before any field is replaced, so no listener of
		// the previous list outlives this call.
		if(data != null) {
			if(data instanceof ObservableList) {
				((ObservableList)data).unregister(this);
			}
			if(listeners != null) {
				for(Listener listener: listeners) {
					listener.detach();
				}
			}
		}
		this.listeners = null;
		this.cursor = null;
		// Columns are created only on the first call. Later lists reuse the same array.
		if(this.elements == null) this.elements = this.createColumns();
		this.data = (list == null) ? Collections.emptyList() : list;
		// Monitoring depends on the list. An ObservableList is monitored unless it reports that it
		// is detached, any other non-null list is always monitored, and a null list is never
		// monitored.
		boolean monitorList = false;
		if(list instanceof ObservableList) {
			((ObservableList)list).register(this);
			monitorList = !((ObservableList)list).isDetached();
		}
		else if(list != null) {
			monitorList = true;
		}
		if(this.elements.length != 0) {
			cursor = new ReplayHandler(this, elements[0]);
		}
		if(monitorList) {
			// The listeners get their columns from a second createColumns call. They attach only
			// after data is set, so their flag lists match the new getItemCount.
			listeners = this.createListeners(this.createColumns());
			for(Listener listener: listeners) {
				listener.attach();
			}
		}
		// The change is announced last, once the cursor and listeners are ready.
		if(notify) {
			this.fireDataChanged();
		}
	}

	private List<Listener> createListeners(final Column[] elements) {
		final List<Listener> elementsListeners = new ArrayList<Listener>(elements.length);
		for(final Column column: elements) {
			elementsListeners.add(new Listener(this, column));
		}
		return elementsListeners;
	}

	public abstract Column[] createColumns();

	/**
	 * Follows the rows of one column: which rows have been read since the list was set,
	 * kept in step as rows are inserted, replaced and removed. A column bound to a property follows
	 * that property on the object of each row read.
	 */
	private final class Listener {
		private final AbstractDataList owner;
		private final Column column;
		private final MessageBus bus;
		private List<Boolean> validated;

		Listener(final AbstractDataList owner, final Column column) {
			this.owner = owner;
			this.column = column;
			// Only columns that are BindingEntry instances get a MessageBus. The other columns
			// only track the read flags.
			this.bus = column instanceof BindingEntry ? new MessageBus(owner, (BindingEntry) column) : null;
		}

		void attach() {
			// Every row starts as unread, with one flag per item in the list at attach time.
			validated = new ArrayList<Boolean>(Collections.nCopies(owner.getItemCount(), Boolean.FALSE));
		}

		void detach() {
			validated = null;
			if (bus != null) {
				bus.unsubscribeAll();
			}
		}

		void beforeChange(final int row) {
			// A detached Listener ignores the call. An attached one subscribes its bus to a row
			// object only on the first read of that row and never again for the same flag.
			if (validated != null) {
				if (bus != null && !validated.get(row)) {
					bus.subscribe(owner.getValueAt(row));
				}
				validated.set(row, Boolean.TRUE);
			}
		}

		void rowsInserted(final int index, final int count) {
			if (validated != null) {
				validated.addAll(index, Collections.nCopies(count, Boolean.FALSE));
			}
		}

		void itemInserted(final int index) {
			if (validated != null) {
				validated.set(index, Boolean.FALSE);
			}
		}

		void rowsDeleted(final int index, final int count) {
			if (validated != null) {
				// For example, index 2 with count 3 removes the flags at positions 2, 3 and 4.
				validated.subList(index, index + count).clear();
			}
		}
	}
}
