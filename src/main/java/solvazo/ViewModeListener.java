/*
 * Sets the owner's showThumbnails flag from an item event, then repaints the table and updates the
 * view. The flag is false only for DESELECTED, whose value is 2.
 */
package solvazo;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class ViewModeListener implements ItemListener {

    final MainWindow owner;

    @Override
    public void itemStateChanged( ItemEvent e ) {
        owner.showThumbnails = e.getStateChange() != 2;
        owner.repaintTable();
        owner.updateView();
    }

    ViewModeListener( MainWindow window ) {
        owner = window;
    }
}
