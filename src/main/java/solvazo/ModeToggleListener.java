/*
 * Copies whether the item is now selected into the window's mode option and refreshes the view; a
 * deselection stores false.
 */
package solvazo;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class ModeToggleListener implements ItemListener {

    ModeToggleListener(MainWindow owner) {
        this.owner = owner;
    }

    @Override
    public void itemStateChanged(ItemEvent evt) {
        owner.viewOptions.setModeOption(evt.getStateChange() == ItemEvent.SELECTED);
        owner.refreshView();
    }

    final MainWindow owner;
}
