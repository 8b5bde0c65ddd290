/*
 * Named action that, whenever fired, stops the window by calling setRunning(false).
 */
package solvazo;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class StopAction extends AbstractAction {

    StopAction(MainWindow owner, String name) {
        super(name);
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        owner.setRunning(false);
    }

    final MainWindow owner;
}
