/*
 * Named Swing action that hides the owner window's panel through setPanelShown(false); ShowAction
 * is its counterpart.
 */
package solvazo;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class HideAction extends AbstractAction {

	final MainWindow owner;

	HideAction(MainWindow owner, String name) {
		super(name);
		this.owner = owner;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		owner.setPanelShown(false);

	}
}
