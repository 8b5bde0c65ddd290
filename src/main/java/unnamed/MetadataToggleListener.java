/*
 * Passes each action event unchanged to updateOptionStates on the import dialog given at
 * construction.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class MetadataToggleListener implements ActionListener {
  public final ImportDialog owner;

  public MetadataToggleListener(ImportDialog owner) {
    this.owner = owner;
  }

  @Override
  public void actionPerformed(ActionEvent e) {
    owner.updateOptionStates(e);
  }
}
