/*
 * Keeps a combo-box accessor's stored value in step with its source. Action events and
 * property-change events both run the same refresh, which reads a fresh value, stores it and fires
 * a change event carrying the previous and the new value.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

public class ActionPropertyListener
    implements ActionListener, PropertyChangeListener  {

    public final ComboBoxPropertyAccessor accessor;

    private ActionPropertyListener(ComboBoxPropertyAccessor accessor) {
        this.accessor = accessor;
    }

    public void propertyChange(PropertyChangeEvent event) {
        refresh();

    }

    /**
     * The old value is captured before setValue overwrites it, so the event can report both; the
     * new value sent is the one read back after storing it, not the raw result of readValue.
     */
    private void refresh() {
        Object old = ComboBoxPropertyAccessor.getValue(accessor);
        ComboBoxPropertyAccessor.setValue(accessor, accessor.readValue());
        accessor.fireValueChange(old, ComboBoxPropertyAccessor.getValue(accessor));
    }

    public ActionPropertyListener(ComboBoxPropertyAccessor accessor, AccessorToken newBacking) {
        this(accessor);
    }

    public void actionPerformed(ActionEvent event) {
        refresh();
    }

}
