/*
 * Forwards each action event it receives, unchanged, to the owning SettingsPanel's
 * onManualWorkflowToggled method.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class RestrictFoldersListener implements ActionListener {
  public final SettingsPanel owner;

  public RestrictFoldersListener(SettingsPanel owner) {
    this.owner = owner;
  }

  @Override
  public void actionPerformed(ActionEvent e) {
    owner.onManualWorkflowToggled(e);
  }
}
