/*
 * Hands each change event it receives to the owning SettingsPanel's updateExportThreadsWarning.
 */
package unnamed;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class ExportThreadsSpinnerListener implements ChangeListener {
  public final SettingsPanel owner;

  public ExportThreadsSpinnerListener(SettingsPanel owner) {
    this.owner = owner;
  }

  @Override
  public void stateChanged(ChangeEvent e) {
    owner.updateExportThreadsWarning(e);
  }
}
