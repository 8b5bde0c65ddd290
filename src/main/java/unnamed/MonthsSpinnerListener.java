/*
 * Calls updateEndDate on the owning DateShiftDialog with each change event of the component this
 * listener is registered on.
 */
package unnamed;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class MonthsSpinnerListener implements ChangeListener {
  public final DateShiftDialog owner;

  public MonthsSpinnerListener(DateShiftDialog owner) {
    this.owner = owner;
  }

  @Override
  public void stateChanged(ChangeEvent e) {
    owner.updateEndDate(e);
  }
}
