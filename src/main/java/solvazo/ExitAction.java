package solvazo;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 * Quits the program from the menu, as closing the window does.
 */
class ExitAction extends AbstractAction {
	final MainWindow owner;

	ExitAction(MainWindow owner, String name) {
		super(name);
		this.owner = owner;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		owner.photoManager.close();
	}
}
