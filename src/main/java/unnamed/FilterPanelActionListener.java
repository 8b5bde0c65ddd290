/*
 * Hands every action event unchanged to flickerUp on the FilterPanel given at construction.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class FilterPanelActionListener implements ActionListener {
  public final FilterPanel target;

  public FilterPanelActionListener(
      FilterPanel target) {
    this.target = target;
  }

  @Override
  public void actionPerformed(ActionEvent e) {
    this.target.flickerUp(e);
  }
}
