/*
 * Forwards every change event from the component it listens to into the dialog's updateEndDate
 * method.
 */
package unnamed;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class YearsSpinnerListener implements ChangeListener {
  public final DateShiftDialog owner;

  public YearsSpinnerListener(DateShiftDialog owner) {
    this.owner = owner;
  }

  @Override
  public void stateChanged(ChangeEvent e) {
    owner.updateEndDate(e);
  }
}
