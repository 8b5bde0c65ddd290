/*
 * Passes each key release, with its event unchanged, to the dialog's onPathTyped; key presses and
 * typed keys do nothing here.
 */
package unnamed;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

public class PathKeyListener extends KeyAdapter {
  public final ImportDialog owner;

  public PathKeyListener(ImportDialog owner) {
    this.owner = owner;
  }

  @Override
  public void keyReleased(KeyEvent e) {
    owner.onPathTyped(e);
  }
}
