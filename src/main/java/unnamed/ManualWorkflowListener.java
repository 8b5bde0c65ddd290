/*
 * Forwards each action event to onHelp of the settings panel, which is fixed at construction.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class ManualWorkflowListener implements ActionListener {
  public final SettingsPanel owner;

  public ManualWorkflowListener(SettingsPanel owner) {
    this.owner = owner;
  }

  @Override
  public void actionPerformed(ActionEvent e) {
    owner.onHelp(e);
  }
}
