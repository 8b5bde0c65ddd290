/*
 * Forwards each mouse click to the time range panel's resetStart, passing the event along.
 */
package unnamed;

import java.awt.event.MouseEvent;
import java.awt.event.MouseAdapter;

public class FirstLabelMouseListener extends MouseAdapter {
  public final TimeRangePanel target;

  public FirstLabelMouseListener(TimeRangePanel panel) {
    this.target = panel;
  }

  @Override
  public void mouseClicked(MouseEvent event) {
    target.resetStart(event);
  }
}
