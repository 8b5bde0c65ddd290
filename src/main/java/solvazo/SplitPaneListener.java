package solvazo;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

/**
 * Lays the window out again when the divider of its split pane moves.
 */
class SplitPaneListener implements PropertyChangeListener {
	final MainWindow owner;

	SplitPaneListener(MainWindow owner) {
		this.owner = owner;
	}

	@Override
	public void propertyChange(PropertyChangeEvent evt) {
		owner.refreshLayout();
	}
}
