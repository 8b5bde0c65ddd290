/*
 * Handles only focus loss, passing the event to the owning dialog's onWidthFocusLost; gaining
 * focus does nothing.
 */
package unnamed;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

public class DngWidthFocusListener extends FocusAdapter {
  public final ImportDialog owner;

  public DngWidthFocusListener(ImportDialog owner) {
    this.owner = owner;
  }

  @Override
  public void focusLost(FocusEvent e) {
    owner.onWidthFocusLost(e);
  }
}
