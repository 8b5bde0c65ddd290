package solvazo;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * Follows the selection of the photo table once it has settled.
 */
class TableSelectionListener implements ListSelectionListener {
	final MainWindow owner;

	TableSelectionListener(MainWindow owner) {
		this.owner = owner;
	}

	@Override
	public void valueChanged(ListSelectionEvent e) {
		if (!e.getValueIsAdjusting()) {
			owner.onSelectionChanged();
		}
	}
}
