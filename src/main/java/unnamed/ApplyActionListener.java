/*
 * Relays each action event to the owning deflicker panel's onResetClicked.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class ApplyActionListener implements ActionListener {
  public final DeflickerPanel owner;

  public ApplyActionListener(DeflickerPanel owner) {
    this.owner = owner;
  }

  @Override
  public void actionPerformed(ActionEvent e) {
    owner.onResetClicked(e);
  }
}
