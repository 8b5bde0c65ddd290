/*
 * Passes each item event, as it is, to the onOptionToggle handler of the TimeRangePanel held since
 * construction.
 */
package unnamed;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

public class OptionSevenItemListener implements ItemListener {
  public final TimeRangePanel target;

  public OptionSevenItemListener(TimeRangePanel panel) {
    this.target = panel;
  }

  @Override
  public void itemStateChanged(ItemEvent event) {
    target.onOptionToggle(event);
  }
}
