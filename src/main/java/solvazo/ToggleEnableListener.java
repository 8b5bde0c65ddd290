/*
 * Enables the window's linked control while the toggle button is selected and disables it while it
 * is not.
 */
package solvazo;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JToggleButton;

class ToggleEnableListener implements ItemListener {
    final MainWindow owner;

    ToggleEnableListener(MainWindow owner) {
        this.owner = owner;
    }

    public void itemStateChanged(ItemEvent e) {
        // Does nothing until a linked control has been assigned.
        if (this.owner.linkedControl != null) {
            this.owner.linkedControl.setEnabled(((JToggleButton) e.getItem()).isSelected());
        }
    }
}
