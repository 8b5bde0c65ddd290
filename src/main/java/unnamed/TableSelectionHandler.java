/*
 * Serves as two listeners for one binding. On a selection event it recomputes the binding's value.
 * On a property change it moves itself from the replaced selection model to the new one and then
 * recomputes. Each recomputation stores the new value in the binding's cache before firing, so
 * listeners already see the updated cache.
 */
package unnamed;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * Follows the selection of a table, and the replacement of its selection model, for a
 * {@link TableSelectionBinding}, which tells its listeners of each change of the value.
 */
public final class TableSelectionHandler implements ListSelectionListener, PropertyChangeListener {

    public final TableSelectionBinding binding;

    public TableSelectionHandler(TableSelectionBinding binding, AccessorToken token) {
        this.binding = binding;
    }

    private boolean ignoresAdjusting() {
        return binding.propertyName.endsWith("_IGNORE_ADJUSTING");
    }

    private boolean isSelectionProperty() {
        return binding.propertyName.startsWith("selectedElements");
    }

    private void selectionChanged() {
        Object oldValue = TableSelectionBinding.getCachedValue(binding);
        // Names that start with selectedElements yield the list of selected elements; every other
        // name goes through readValue.
        Object newValue = isSelectionProperty() ? binding.getSelectedElements() : binding.readValue();
        TableSelectionBinding.setCachedValue(binding, newValue);
        binding.firePropertyChange(oldValue, newValue);
    }

    public void valueChanged(ListSelectionEvent e) {
        // Only events still adjusting are skipped, and only for _IGNORE_ADJUSTING names; the final
        // non-adjusting event of a drag still recomputes.
        if (ignoresAdjusting() && e.getValueIsAdjusting()) {
            return;
        }
        selectionChanged();
    }

    public void propertyChange(PropertyChangeEvent e) {
        Object oldModel = e.getOldValue();
        Object newModel = e.getNewValue();
        // Removing itself from the old model stops events from a model the table no longer uses; a
        // null or non-model value is passed over.
        if (oldModel instanceof ListSelectionModel) {
            ((ListSelectionModel) oldModel).removeListSelectionListener(this);
        }
        if (newModel instanceof ListSelectionModel) {
            ((ListSelectionModel) newModel).addListSelectionListener(this);
        }
        // The new model may hold a different selection, so the value is recomputed even when no
        // selection event arrives.
        selectionChanged();
    }
}
