/*
 * Passes each change event, unchanged, to the owning settings panel's onIccEnabledChanged, and
 * keeps no state of its own.
 */
package unnamed;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class EnableIccListener implements ChangeListener {
  public final SettingsPanel owner;

  public EnableIccListener(SettingsPanel owner) {
    this.owner = owner;
  }

  @Override
  public void stateChanged(ChangeEvent e) {
    owner.onIccEnabledChanged(e);
  }
}
