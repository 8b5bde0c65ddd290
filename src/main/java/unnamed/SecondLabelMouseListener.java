/*
 * Passes every mouse click on the component it is registered on, event included, to resetEnd of
 * the time range panel given at construction.
 */
package unnamed;

import java.awt.event.MouseEvent;
import java.awt.event.MouseAdapter;

public class SecondLabelMouseListener extends MouseAdapter {
  public final TimeRangePanel target;

  public SecondLabelMouseListener(TimeRangePanel panel) {
    this.target = panel;
  }

  @Override
  public void mouseClicked(MouseEvent event) {
    target.resetEnd(event);
  }
}
