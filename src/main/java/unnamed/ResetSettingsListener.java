/*
 * Forwards each action event unchanged to the settings panel's onResetSettings handler, keeping
 * the panel as owner.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class ResetSettingsListener implements ActionListener {
  public final SettingsPanel owner;

  public ResetSettingsListener(SettingsPanel owner) {
    this.owner = owner;
  }

  @Override
  public void actionPerformed(ActionEvent e) {
    owner.onResetSettings(e);
  }
}
