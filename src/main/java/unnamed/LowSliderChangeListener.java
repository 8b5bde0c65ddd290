/*
 * Forwards each change event of a slider, unchanged, to onLowSliderChanged of the filter panel
 * given at construction.
 */
package unnamed;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class LowSliderChangeListener implements ChangeListener {
    public final FilterPanel target;

    public LowSliderChangeListener(FilterPanel panel) {
        this.target = panel;
    }

    @Override
    public void stateChanged(ChangeEvent event) {
        target.onLowSliderChanged(event);
    }
}
