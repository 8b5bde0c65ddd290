/*
 * Passes each item state change to the filter panel's onContrastModeChanged, with the event
 * unchanged.
 */
package unnamed;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

public class ContrastCheckBoxItemListener implements ItemListener {
    public final FilterPanel target;

    public ContrastCheckBoxItemListener(FilterPanel panel) {
        this.target = panel;
    }

    @Override
    public void itemStateChanged(ItemEvent event) {
        target.onContrastModeChanged(event);
    }
}
