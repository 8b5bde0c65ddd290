/*
 * Change listener that passes each event, as it is, to updateThreadsWarning of the SettingsPanel
 * given at construction.
 */
package unnamed;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class OpenPlaybackSpinnerListener implements ChangeListener {
  public final SettingsPanel owner;

  public OpenPlaybackSpinnerListener(SettingsPanel owner) {
    this.owner = owner;
  }

  @Override
  public void stateChanged(ChangeEvent e) {
    owner.updateThreadsWarning(e);
  }
}
