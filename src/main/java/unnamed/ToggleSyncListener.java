/*
 * Keeps CheckBoxModel's stored selection flag in step with its source. A property change and an
 * item state change both run syncState, which reads the current selection, stores it and fires a
 * property change from the previous flag to the new one.
 */
package unnamed;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

public class ToggleSyncListener implements PropertyChangeListener, ItemListener {

    public final CheckBoxModel owner;

    @Override
    public void propertyChange(PropertyChangeEvent evt) {
        syncState();
    }

    @Override
    public void itemStateChanged(ItemEvent e) {
        syncState();
    }

    ToggleSyncListener(CheckBoxModel owner) {
        this.owner = owner;
    }

    private void syncState() {
        // The old flag is read before the new one is stored so that the event carries both.
        boolean old = CheckBoxModel.getSelectedFlag( owner );
        boolean newState = owner.readSelected();
        CheckBoxModel.setSelectedFlag( owner, newState );
        owner.firePropertyChange( Boolean.valueOf( old ), Boolean.valueOf( CheckBoxModel.getSelectedFlag( owner ) ) );
    }
}
