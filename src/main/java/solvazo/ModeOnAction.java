/*
 * Switches the window's mode on when the action fires, for menus or buttons created with the given
 * name.
 */
package solvazo;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class ModeOnAction extends AbstractAction {
    final MainWindow owner;

    public void actionPerformed(ActionEvent event) {
        this.owner.setModeEnabled(true);
    }

    ModeOnAction(MainWindow owner, String name) {
        super(name);
        this.owner = owner;
    }
}
