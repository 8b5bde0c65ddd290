/*
 * Passes each item event it receives straight to onWarmthModeChanged of the FilterPanel given at
 * construction, and does nothing else.
 */
package unnamed;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

public class DeflickerCheckBoxItemListener implements ItemListener {
    public final FilterPanel target;

    public DeflickerCheckBoxItemListener(FilterPanel panel) {
        this.target = panel;
    }

    @Override
    public void itemStateChanged(ItemEvent event) {
        target.onWarmthModeChanged(event);
    }
}
