/*
 * Forwards each action event unchanged to the settings panel's onRemoveFolder handler, keeping the
 * panel as owner.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class RemoveFolderListener implements ActionListener {
  public final SettingsPanel owner;

  public RemoveFolderListener(SettingsPanel owner) {
    this.owner = owner;
  }

  @Override
  public void actionPerformed(ActionEvent e) {
    owner.onRemoveFolder(e);
  }
}
