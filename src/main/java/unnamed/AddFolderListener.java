/*
 * Relays each action event to the owning settings panel's showFolderPickerDialog.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class AddFolderListener implements ActionListener {
  public final SettingsPanel owner;

  public AddFolderListener(SettingsPanel owner) {
    this.owner = owner;
  }

  @Override
  public void actionPerformed(ActionEvent e) {
    owner.showFolderPickerDialog(e);
  }
}
