package solvazo;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 * Loads the photos of the sequence again, from a key of the photo table.
 */
class LoadAction extends AbstractAction {
	final MainWindow owner;

	LoadAction(MainWindow owner, String name) {
		super(name);
		this.owner = owner;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		owner.reloadPhotos();
	}
}
