/*
 * Forwards every change event it receives, unchanged, to onShadowSliderChanged2 of the FilterPanel
 * given at construction, which does the work.
 */
package unnamed;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class BrightnessSliderChangeListener implements ChangeListener {
    public final FilterPanel target;

    public BrightnessSliderChangeListener(FilterPanel panel) {
        this.target = panel;
    }

    @Override
    public void stateChanged(ChangeEvent event) {
        target.onShadowSliderChanged2(event);
    }
}
