package unnamed;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.ComboBoxModel;
import javax.swing.event.ListDataEvent;
import javax.swing.event.ListDataListener;

/**
 * A {@link ComboBoxModel} implementation backed by an {@link AbstractDataList}.
 */
public final class ListComboModel extends AbstractDataList implements ComboBoxModel {

	/**
	 * Listeners registered against <code>this</code>.
	 */
	private final List<ListDataListener> listeners2;

	/**
	 * The currently selected item.
	 */
	private Object selectedItem = null;
	
	private int selectedIndex = -1;
	
	/**
	 * The owner of <code>this</code>.
	 */
	public final ListOwner owner;

	/**
	 * Whether assertions are disabled.
	 */
	private static final boolean assertionsDisabled = !ListOwner.class
			.desiredAssertionStatus();

	/**
	 * Creates a model for the given owner.
	 */
	public ListComboModel(ListOwner owner) {
		super();
		this.owner = owner;
		listeners2 = new CopyOnWriteArrayList<ListDataListener>();
	}

	/**
	 * Sets the selected item in the combo box
	 * @param item
	 */
	public void setSelectedItem(Object item) {
		if ((selectedItem != null && !selectedItem.equals(item)) || selectedItem == null && item != null) {
			selectedItem = item;
			fireContentsChanged(-1, -1);
			selectedIndex = -1;
			if (item != null) {
				int goalsize = getItemCount();
				for (int i = 0; i < goalsize; i++){
					if (item.equals(getElementAt(i))) {
						selectedIndex = i;
						break;
					}
				}
			}
		}
	}

	/**
	 * Notifies listeners that items were added in
	 * <code>[start, start+length-1]</code>. If these are the only items and
	 * nothing is selected, the first item becomes selected.
	 *
	 * @param start the index of the first added item
	 * @param length the amount of added items
	 */
	@Override
	public void insertRange(final int start, final int length) {
		if (!assertionsDisabled && length <= 0) {
			throw new AssertionError();
		}

		// publish an addition event
		final ListDataEvent e = new ListDataEvent(this, ListDataEvent.INTERVAL_ADDED, start,
				start + length - 1);

		final int goalsize = listeners2.size();

		for (int i = goalsize - 1; i >= 0; --i) {
			listeners2.get(i).intervalAdded(e);
		}

		if (getItemCount() == length && selectedItem == null) {
			setSelectedItem(getElementAt(0));
		}
	}

	/**
	 * Remove the specified <code>listener</code> from this data model.
	 *
	 * @param listener the listener to remove
	 */
	public void removeListDataListener(final ListDataListener listener) {
		listeners2.remove(listener);
	}

	/**
	 * Register the specified <code>listener</code> with this data model.
	 *
	 * @param listener the listener to register
	 */
	public void addListDataListener(final ListDataListener listener) {
		listeners2.add(listener);
	}

	/**
	 * Notifies listeners that the item at <code>index</code> changed.
	 *
	 * @param index the index of the changed item
	 */
	@Override
	public void insertAt(final int index) {
		fireContentsChanged(index, index);
	}

	/**
	 * Returns the value at the specified index.
	 *
	 * @param index the requested index
	 * @return the item located at <code>index</code>
	 */
	public Object getElementAt(int index) {
		return getValueAt(index);
	}

	/**
	 * Notify all listeners that the data at all indices has changed.
	 */
	@Override
	public void fireDataChanged() {
		fireContentsChanged(0, getItemCount());
	}

	/**
	 * Returns the number of items contained in this data model.
	 *
	 * @return the size of this data model
	 */
	public int getSize() {
		return getItemCount();
	}

	/**
	 * Notifies listeners that items were removed from
	 * <code>[start, start+length-1]</code>. If the selected item was among
	 * them, the item before the range (or none, if the model is empty)
	 * becomes selected.
	 *
	 * @param start the index of the first removed item
	 * @param length the number of removed items
	 */
	@Override
	public void removeRange(int start, int length) {
		if (!assertionsDisabled && length <= 0) {
			throw new AssertionError();
		}

		// publish a removal event
		final ListDataEvent e = new ListDataEvent(this, ListDataEvent.INTERVAL_REMOVED,
				start, start + length - 1);

		final int goalsize = listeners2.size();

		for (int i = goalsize - 1; i >= 0; --i) {
			listeners2.get(i).intervalRemoved(e);
		}

		if (selectedIndex >= start && selectedIndex < start + length) {
			if (getItemCount() == 0) {
				setSelectedItem(null);
			} else {
				setSelectedItem(getElementAt(Math.max(start - 1, 0)));
			}
		}
	}

	/**
	 * Does nothing.
	 *
	 * @param start start index of items for update
	 * @param end end index of items for update
	 */
	@Override
	public void updateRange(final int start, final int end) {
	}

	/**
	 * Returns the data model's selected item.
	 *
	 * @return the data model's selected item or <code>null</code> if this
	 *         data model has no selected item
	 */
	public Object getSelectedItem() {
		return selectedItem;
	}

	/**
	 * Changes the underlying data source on which this data model
	 * depends.
	 *
	 * @param newData the new data source
	 */
	public void setItems(final List<?> newData, final boolean keepSelection) {
		setData(newData, false);

		if (!keepSelection) {
			selectedItem = null;
			selectedIndex = -1;
		}

		if (getItemCount() <= 0) {
			if (selectedIndex != -1) {
				selectedIndex = -1;
				selectedItem = null;
			}
		} else {
			if (selectedItem == null) {
			    selectedIndex = 0;
			    selectedItem = getElementAt(selectedIndex);
			}
		}
		
		fireDataChanged();
	}

	/**
	 * Notify all listeners that the data from <code>start</code> to
	 * <code>end</code> has changed.
	 */
	private void fireContentsChanged(final int start, final int end) {
		final ListDataEvent e = new ListDataEvent(this, ListDataEvent.CONTENTS_CHANGED, start,
				end);

		final int goalsize = listeners2.size();

		for (int i = goalsize - 1; i >= 0; --i) {
			listeners2.get(i).contentsChanged(e);
		}
	}

	@Override
	public Column[] createColumns() {
		return new Column[0];
	}
}
