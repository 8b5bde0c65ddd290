/*
 * Passes each change event of the component it listens to to DateShiftDialog.updateEndDate, so
 * that method runs on every change.
 */
package unnamed;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class HoursSpinnerListener implements ChangeListener {
  public final DateShiftDialog owner;

  public HoursSpinnerListener(DateShiftDialog owner) {
    this.owner = owner;
  }

  @Override
  public void stateChanged(ChangeEvent e) {
    owner.updateEndDate(e);
  }
}
