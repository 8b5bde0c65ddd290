/*
 * Forwards every action event, unchanged, to onCancel of the DateShiftDialog given at
 * construction.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class CancelActionListener implements ActionListener {
  public final DateShiftDialog owner;

  public CancelActionListener(DateShiftDialog owner) {
    this.owner = owner;
  }

  @Override
  public void actionPerformed(ActionEvent e) {
    owner.onCancel(e);
  }
}
