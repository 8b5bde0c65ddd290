/*
 * Passes each change event, unchanged, to the filter panel's onSmoothShadowsChanged.
 */
package unnamed;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class ContrastSliderChangeListener implements ChangeListener {
    public final FilterPanel target;

    public ContrastSliderChangeListener(FilterPanel panel) {
        this.target = panel;
    }

    @Override
    public void stateChanged(ChangeEvent event) {
        target.onSmoothShadowsChanged(event);
    }
}
