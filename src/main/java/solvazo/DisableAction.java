/*
 * Named Swing action that turns off the owner window's controls by calling
 * setControlsEnabled(false).
 */
package solvazo;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class DisableAction extends AbstractAction {
	public void actionPerformed(ActionEvent e) {
		owner.setControlsEnabled(false);
	}

	final MainWindow owner;

	DisableAction(MainWindow owner, String name) {
		super(name);
		this.owner = owner;
	}
}
