/*
 * Forwards every change event it receives, unchanged, to onContrastCheckChanged of the panel it
 * was built with.
 */
package unnamed;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class ExposureSliderChangeListener implements ChangeListener {
    public final FilterPanel target;

    public ExposureSliderChangeListener(FilterPanel panel) {
        this.target = panel;
    }

    @Override
    public void stateChanged(ChangeEvent event) {
        target.onContrastCheckChanged(event);
    }
}
