/*
 * Hands every action event unchanged to toggleDngWidthField on the ImportDialog given at
 * construction.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class ImportDialogActionListener implements ActionListener {
  public final ImportDialog target;

  public ImportDialogActionListener(ImportDialog target) {
    this.target = target;
  }

  @Override
  public void actionPerformed(ActionEvent e) {
    this.target.toggleDngWidthField(e);
  }
}
