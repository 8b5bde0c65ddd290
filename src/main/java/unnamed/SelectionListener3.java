package unnamed;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

/**
 * Enables the save button of a {@link FolderChooserDialog} while its file chooser has a file selected.
 */
public class SelectionListener3 implements PropertyChangeListener {

    public final FolderChooserDialog owner;

    public SelectionListener3(FolderChooserDialog owner) {
        this.owner = owner;
    }

    @Override
    public void propertyChange(PropertyChangeEvent evt) {
        owner.saveButton.setEnabled(owner.fileChooser.getSelectedFile() != null);
    }
}
