/*
 * Passes each item state change of the component it is registered on to onModeChanged of the
 * owning ImportDialog.
 */
package unnamed;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

public class ModeItemListener implements ItemListener {
  public final ImportDialog owner;

  public ModeItemListener(ImportDialog owner) {
    this.owner = owner;
  }

  @Override
  public void itemStateChanged(ItemEvent e) {
    owner.onModeChanged(e);
  }
}
