/*
 * Passes every action event it receives, unchanged, to the owning import dialog's
 * updateDngOptions, and keeps no state itself.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class DngConvertListener implements ActionListener {
  public final ImportDialog owner;

  public DngConvertListener(ImportDialog owner) {
    this.owner = owner;
  }

  @Override
  public void actionPerformed(ActionEvent e) {
    owner.updateDngOptions(e);
  }
}
