/*
 * Swing ListModel over a single binding column. createColumns exposes source's binding as the only
 * column, elements come from column 0 of the base data list, and the size is its item count. The
 * overridden change hooks of the base class are turned into ListDataEvents sent to every
 * registered listener.
 */
package unnamed;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.ListModel;
import javax.swing.event.ListDataEvent;
import javax.swing.event.ListDataListener;

public final class ObservableListModel extends AbstractDataList implements ListModel {
  public final ListBinding source;
  /**
   * A copy-on-write list lets a listener add or remove listeners while an event is being
   * delivered; the loop keeps iterating the snapshot it started with.
   */
  private final List<ListDataListener> listeners3 = new CopyOnWriteArrayList<>();

  @Override
  public final BindingEntry[] createColumns() {
    return new BindingEntry[]{source.getBinding()};
  }

  public ObservableListModel(ListBinding source) {
    this.source = source;
  }

  public final Object getElementAt(int index) {
    // Returns the base list's value at the given row in column 0, the only column.
    return setValueAt(index, 0);
  }

  public final void addListDataListener(ListDataListener listener) {
    listeners3.add(listener);
  }

  public final void removeListDataListener(ListDataListener listener) {
    listeners3.remove(listener);
  }

  private void fireContentsChanged(int index0, int index1) {
    ListDataEvent event = new ListDataEvent(this, ListDataEvent.CONTENTS_CHANGED, index0, index1);
    for (ListDataListener listener : listeners3)
      listener.contentsChanged(event);
  }

  @Override
  public final void removeRange(int position, int count) {
    assert count > 0;
    // The event interval is inclusive, so position 3 with count 2 reports indices 3 to 4.
    ListDataEvent event = new ListDataEvent(this,
        ListDataEvent.INTERVAL_REMOVED,
        position,
        count + position - 1);
    for (ListDataListener listener : listeners3) {
      listener.intervalRemoved(event);
    }
  }

  @Override
  public final void fireDataChanged() {
    // The interval runs from 0 to getSize(); with 5 items the event covers 0 to 5.
    fireContentsChanged(0, getSize());
  }

  public final int getSize() {
    return getItemCount();
  }

  @Override
  public final void insertRange(int position, int count) {
    assert count > 0;
    ListDataEvent event = new ListDataEvent(this,
        ListDataEvent.INTERVAL_ADDED,
        position,
        count + position - 1);
    for (ListDataListener listener : listeners3) {
      listener.intervalAdded(event);
    }
  }

  @Override
  public final void insertAt(int position) {
    // A single insert is reported as a content change at that index, not as an added interval.
    fireContentsChanged(position, position);
  }

  @Override
  public final void updateRange(int position, int count) {
    // Only the first position is reported and count is ignored, so position 4 with count 3 yields
    // an event covering 4 to 4.
    fireContentsChanged(position, position);
  }
}
