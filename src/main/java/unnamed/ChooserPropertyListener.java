/*
 * Reacts to the file chooser's property changes: a change of multi-selection is always passed to
 * the owner, while directory and selected-file changes are acted on only when the owner's
 * updatingTree flag is set and it has a chooser.
 */
package unnamed;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.File;

import javax.swing.JFileChooser;

/** Keeps the folder tree in step with the file chooser's directory, selection and selection mode. */
public class ChooserPropertyListener implements PropertyChangeListener {
  public final TreeFileChooserUI owner;

  public ChooserPropertyListener(TreeFileChooserUI owner) {
    this.owner = owner;
  }

  @Override
  public void propertyChange(PropertyChangeEvent e) {
    String name = e.getPropertyName();
    Object value = e.getNewValue();
    if (JFileChooser.MULTI_SELECTION_ENABLED_CHANGED_PROPERTY.equals(name) && value instanceof Boolean) {
      owner.setMultiSelection(((Boolean) value).booleanValue());
    } else if (!owner.updatingTree || owner.chooser == null) {
      return;
    } else if (JFileChooser.DIRECTORY_CHANGED_PROPERTY.equals(name) && value instanceof File) {
      owner.setDirectory((File) value, false, false);
    } else if (JFileChooser.SELECTED_FILE_CHANGED_PROPERTY.equals(name) && value instanceof File) {
      owner.ensureFileIsVisible(owner.chooser, (File) value);
    }
  }
}
