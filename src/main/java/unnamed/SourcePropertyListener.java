/*
 * Listens to a file chooser and passes its selection to the owning ImportDialog through
 * setSourcePath. In a multi-selection only the first file is taken, and any other event or value
 * is ignored.
 */
package unnamed;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.File;

import javax.swing.JFileChooser;

/** Takes the folder chosen in the source chooser as the import source. */
public class SourcePropertyListener implements PropertyChangeListener {
  public final ImportDialog owner;

  public SourcePropertyListener(ImportDialog owner) {
    this.owner = owner;
  }

  @Override
  public void propertyChange(PropertyChangeEvent event) {
    String prop = event.getPropertyName();
    Object value = event.getNewValue();
    // The length check stops an empty multi-selection from being indexed past its end.
    if (JFileChooser.SELECTED_FILES_CHANGED_PROPERTY.equals(prop) && value instanceof File[]
        && ((File[]) value).length > 0) {
      owner.setSourcePath(((File[]) value)[0]);
    } else if (JFileChooser.SELECTED_FILE_CHANGED_PROPERTY.equals(prop) && value instanceof File) {
      owner.setSourcePath((File) value);
    }
  }
}
