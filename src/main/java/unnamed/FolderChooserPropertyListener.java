package unnamed;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.File;

import javax.swing.JFileChooser;

/** Selects the folder that the folder chooser of the settings has opened, so that it can be added. */
public class FolderChooserPropertyListener implements PropertyChangeListener {
  public final SettingsPanel owner;

  public FolderChooserPropertyListener(SettingsPanel owner) {
    this.owner = owner;
  }

  @Override
  public void propertyChange(PropertyChangeEvent event) {
    if (JFileChooser.DIRECTORY_CHANGED_PROPERTY.equals(event.getPropertyName())
        && event.getNewValue() instanceof File && event.getSource() instanceof JFileChooser) {
      ((JFileChooser) event.getSource()).setSelectedFile((File) event.getNewValue());
    }
  }
}
