/*
 * Exposes a JTable's selection as a property for PropertyChangeBroadcaster listeners, reading it
 * through TableSelectionModel. Table listeners exist only while someone listens: the first
 * listener installs a TableSelectionHandler and caches the current value. The last listener
 * removes it and clears the cache, and the static accessors read and write that cache from outside
 * the instance.
 */
package unnamed;

import java.util.List;

import javax.swing.JTable;

public final class TableSelectionBinding extends PropertyChangeBroadcaster {
    private TableSelectionHandler listener;
    private Object value;

    public Object getValue() {
        // Always reads the table afresh; the cached value is not consulted.
        return readValue();
    }

    public static Object setCachedValue(TableSelectionBinding binding, Object value) {
        binding.value = value;
        return value;
    }

    public static TableSelectionHandler getListener(TableSelectionBinding binding) {
        return binding.listener;
    }

    public static Object getCachedValue(TableSelectionBinding binding) {
        return binding.value;
    }

    @Override
    public void onFirstListenerAdded() {
        listener = new TableSelectionHandler(this, null);
        // Caches the starting value: the selected elements for the two selection property names,
        // otherwise TableSelectionModel.read.
        this.value = isSelectionProperty() ? readSelectedElements() : TableSelectionModel.read(table);
        // Listening to the selectionModel property as well as to the model itself means the
        // handler is told when the table's model is replaced.
        table.addPropertyChangeListener("selectionModel", listener);
        table.getSelectionModel().addListSelectionListener(listener);
    }

    @Override
    public void onLastListenerRemoved() {
        // Removes the listeners from whatever model the table holds now, in the reverse order of
        // adding.
        table.getSelectionModel().removeListSelectionListener(listener);
        table.removePropertyChangeListener("selectionModel", listener);
        listener = null;
        value = null;
    }

    public List<Object> getSelectedElements() {
        return readSelectedElements();
    }

    public final TableSelectionModel model;


    private JTable table;

    public List<Object> readSelectedElements() {
        return TableSelectionModel.readSelectedElements(table);
    }

    public Object readValue() {
        return TableSelectionModel.read(table);
    }



    private boolean isSelectionProperty() {
        // == compares references, so a name matches only when it is the same String instance as
        // these literals.
        return propertyName == "selectedElements" || propertyName == "selectedElements_IGNORE_ADJUSTING";
    }


    public TableSelectionBinding(TableSelectionModel model, JTable table, String propertyName, AccessorToken ignored) {
        // The token is not used; it only selects this public constructor.
        this(model, table, propertyName);
    }

    private TableSelectionBinding(TableSelectionModel model, JTable table, String propertyName) {
        super(propertyName);
        this.model = model;
        this.table = table;
    }




}
