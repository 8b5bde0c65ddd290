package solvazo;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.JFileChooser;

/**
 * Loads the folder that is chosen in the window's folder tree.
 */
class SelectionPropertyListener implements PropertyChangeListener {
	final MainWindow owner;

	SelectionPropertyListener(MainWindow owner) {
		this.owner = owner;
	}

	@Override
	public void propertyChange(PropertyChangeEvent evt) {
		if (JFileChooser.SELECTED_FILE_CHANGED_PROPERTY.equals(evt.getPropertyName()) && evt.getNewValue() != null) {
			owner.scanSelectedDirectory(false);
		}
	}
}
