/*
 * Passes every mouse click, whatever its click count, to the owning DeflickerPanel's
 * onSliderDoubleClick handler.
 */
package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

public class InfoLabelMouseListener extends MouseAdapter {
  public final DeflickerPanel owner;

  public InfoLabelMouseListener(DeflickerPanel owner) {
    this.owner = owner;
  }

  @Override
  public void mouseClicked(MouseEvent e) {
    owner.onSliderDoubleClick(e);
  }
}
