/*
 * Action listener that clears the auto, option and filter check boxes of the OptionsPanel it was
 * built with, each time it fires.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class ClearSelectionsListener implements ActionListener {
  @Override
  public void actionPerformed(ActionEvent ae) {
    owner.autoBox.setSelected(false);
    owner.optionBox.setSelected(false);
    owner.filterBox.setSelected(false);
  }

  public ClearSelectionsListener(OptionsPanel optionspanel) {
    owner = optionspanel;
  }

  public final OptionsPanel owner;
}
