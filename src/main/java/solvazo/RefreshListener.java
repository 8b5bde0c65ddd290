package solvazo;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**
 * Refreshes the main window display whenever the item state changes.
 */
class RefreshListener implements ItemListener {
    final MainWindow owner;

    public void itemStateChanged(ItemEvent e) {
        this.owner.refreshDisplay();
    }

    RefreshListener(MainWindow owner) {
        this.owner = owner;
    }
}
