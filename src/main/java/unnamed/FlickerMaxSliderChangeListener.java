/*
 * Forwards every change of the slider, event included, to the filter panel's onExposureChanged.
 */
package unnamed;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class FlickerMaxSliderChangeListener implements ChangeListener {
    public final FilterPanel target;

    public FlickerMaxSliderChangeListener(FilterPanel panel) {
        this.target = panel;
    }

    @Override
    public void stateChanged(ChangeEvent event) {
        target.onExposureChanged(event);
    }
}
