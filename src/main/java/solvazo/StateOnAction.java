/*
 * Switches the window's state on when the action fires, for menus or buttons created with the
 * given name.
 */
package solvazo;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class StateOnAction extends AbstractAction {
    final MainWindow owner;

    public void actionPerformed(ActionEvent event) {
        this.owner.setStateEnabled(true);
    }

    StateOnAction(MainWindow owner, String name) {
        super(name);
        this.owner = owner;
    }
}
