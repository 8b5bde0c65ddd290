/*
 * Forwards each Swing tab change event, unchanged, to onTabChanged on the ImportDialog it was
 * built with.
 */
package unnamed;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class TabChangeListener implements ChangeListener {
  public final ImportDialog owner;

  public TabChangeListener(ImportDialog owner) {
    this.owner = owner;
  }

  @Override
  public void stateChanged(ChangeEvent e) {
    owner.onTabChanged(e);
  }
}
