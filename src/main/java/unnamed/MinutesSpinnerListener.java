/*
 * Passes each change event unchanged to updateEndDate on the date shift dialog given at
 * construction.
 */
package unnamed;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class MinutesSpinnerListener implements ChangeListener {
  public final DateShiftDialog owner;

  public MinutesSpinnerListener(DateShiftDialog owner) {
    this.owner = owner;
  }

  @Override
  public void stateChanged(ChangeEvent e) {
    owner.updateEndDate(e);
  }
}
