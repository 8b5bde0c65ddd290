/*
 * On any change event, repaints the EllipseDemoPanel it was built with and that class's static
 * readout label.
 */
package solvazo.photo;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class RepaintListener implements ChangeListener {
  public void stateChanged(ChangeEvent ce) {
    owner.repaint();
    EllipseDemoPanel.readoutLabel.repaint();
  }

  final EllipseDemoPanel owner;

  RepaintListener(EllipseDemoPanel ellipseDemoPanel) {
    owner = ellipseDemoPanel;
  }
}
