/*
 * Named Swing action that shows the owner window's panel through setPanelShown(true); HideAction
 * is its counterpart.
 */
package solvazo;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class ShowAction extends AbstractAction {
	final MainWindow owner;

	public void actionPerformed(ActionEvent e) {
		owner.setPanelShown(true);

	}

	ShowAction(MainWindow owner, String name) {
		super(name);
		this.owner = owner;
	}
}
