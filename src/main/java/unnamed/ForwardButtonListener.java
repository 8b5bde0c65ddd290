/*
 * Passes every action event it receives straight to onForwardClicked of the SpeedDialog given at
 * construction, and keeps no other state.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class ForwardButtonListener implements ActionListener {
  public final SpeedDialog owner;

  public ForwardButtonListener(SpeedDialog owner) {
    this.owner = owner;
  }

  @Override
  public void actionPerformed(ActionEvent e) {
    owner.onForwardClicked(e);
  }
}
