/*
 * Stores whether the item is now selected as the window's view option and refreshes the view, like
 * the mode and preview listeners do.
 */
package solvazo;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class ViewToggleListener implements ItemListener {

    @Override
    public void itemStateChanged(ItemEvent evt) {
        owner.viewOptions.setViewOption(evt.getStateChange() == ItemEvent.SELECTED);
        owner.refreshView();
    }

    ViewToggleListener(MainWindow owner) {
        this.owner = owner;
    }

    final MainWindow owner;
}
