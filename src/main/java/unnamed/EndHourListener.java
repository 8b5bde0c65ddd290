/*
 * Sends each change event to the time range panel's onSpinnerChange, the same handler
 * EndMinuteListener calls.
 */
package unnamed;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class EndHourListener implements ChangeListener {
  public final TimeRangePanel target;

  public EndHourListener(TimeRangePanel panel) {
    this.target = panel;
  }

  @Override
  public void stateChanged(ChangeEvent event) {
    target.onSpinnerChange(event);
  }
}
