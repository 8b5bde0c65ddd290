/*
 * Forwards each action event, unchanged, to the owning white balance panel's keyframe toggle.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class KeyframeToggleListener implements ActionListener {
  public final WhiteBalancePanel owner;

  public KeyframeToggleListener(WhiteBalancePanel owner) {
    this.owner = owner;
  }

  @Override
  public void actionPerformed(ActionEvent e) {
    owner.toggleKeyframe(e);
  }
}
