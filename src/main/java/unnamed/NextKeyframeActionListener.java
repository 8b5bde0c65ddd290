/*
 * Forwards each action event of the component it is registered on to onApply of the owning
 * WhiteBalancePanel.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class NextKeyframeActionListener implements ActionListener {
  public final WhiteBalancePanel owner;

  public NextKeyframeActionListener(WhiteBalancePanel owner) {
    this.owner = owner;
  }

  @Override
  public void actionPerformed(ActionEvent e) {
    owner.onApply(e);
  }
}
