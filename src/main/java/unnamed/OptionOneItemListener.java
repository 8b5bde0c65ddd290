/*
 * Item listener passing each event unchanged to onOptionToggle on the TimeRangePanel supplied to
 * its constructor.
 */
package unnamed;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

public class OptionOneItemListener implements ItemListener {
  public final TimeRangePanel target;

  public OptionOneItemListener(TimeRangePanel panel) {
    this.target = panel;
  }

  @Override
  public void itemStateChanged(ItemEvent event) {
    target.onOptionToggle(event);
  }
}
