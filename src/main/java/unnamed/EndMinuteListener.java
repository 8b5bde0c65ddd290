/*
 * Passes each change event unchanged to the panel's onSpinnerChange, the same handler
 * EndHourListener calls.
 */
package unnamed;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class EndMinuteListener implements ChangeListener {
  public final TimeRangePanel target;

  public EndMinuteListener(TimeRangePanel panel) {
    this.target = panel;
  }

  @Override
  public void stateChanged(ChangeEvent event) {
    target.onSpinnerChange(event);
  }
}
