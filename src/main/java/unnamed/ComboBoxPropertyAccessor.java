/*
 * Exposes a combo box's selected item as a bound property named selectedItem, so listeners hear
 * when the selection or the model changes. The combo box is watched only while this broadcaster
 * has listeners. The first listener added creates an ActionPropertyListener, records the current
 * selection, and hooks the handler to action events and "model" property changes. Removing the
 * last listener unhooks the handler and clears the record.
 */
package unnamed;

import javax.swing.JComboBox;

/**
 * The selected item of a combo box as a bound property: its listeners are told when the
 * selection or the model changes.
 */
public final class ComboBoxPropertyAccessor extends PropertyChangeBroadcaster {

    private static final String SELECTED_ITEM_PROPERTY = "selectedItem";

    private final JComboBox combo;
    private ActionPropertyListener handler;
    /**
     * The selection recorded when listening began, which the static getValue and setValue read and
     * replace; it is null while no listeners are attached.
     */
    private Object cachedItem;

    public ComboBoxPropertyAccessor(JComboBox combo, AccessorToken token) {
        super(SELECTED_ITEM_PROPERTY);
        this.combo = combo;
    }

    public Object getSelectedItem() {
        return readValue();
    }

    public void setSelectedItem(Object item) {
        combo.setSelectedItem(item);
    }

    public Object readValue() {
        return combo.getSelectedItem();
    }

    public void fireValueChange(Object oldValue, Object newValue) {
        firePropertyChange(oldValue, newValue);
    }

    @Override
    public void onFirstListenerAdded() {
        handler = new ActionPropertyListener(this, null);
        cachedItem = readValue();
        combo.addActionListener(handler);
        combo.addPropertyChangeListener("model", handler);
    }

    @Override
    public void onLastListenerRemoved() {
        combo.removeActionListener(handler);
        combo.removePropertyChangeListener("model", handler);
        handler = null;
        cachedItem = null;
    }

    public static Object getValue(ComboBoxPropertyAccessor accessor) {
        return accessor.cachedItem;
    }

    public static Object setValue(ComboBoxPropertyAccessor accessor, Object value) {
        accessor.cachedItem = value;
        return value;
    }
}
