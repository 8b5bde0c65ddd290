/*
 * Switches the window's mode off when the action fires, for menus or buttons created with the
 * given name.
 */
package solvazo;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class ModeOffAction extends AbstractAction {
    final MainWindow owner;

    public void actionPerformed(ActionEvent event) {
        this.owner.setModeEnabled(false);
    }

    ModeOffAction(MainWindow owner, String name) {
        super(name);
        this.owner = owner;
    }
}
