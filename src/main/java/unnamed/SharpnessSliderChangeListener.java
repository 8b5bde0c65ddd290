/*
 * Passes each change event of the slider it listens to straight to the panel's sharpness handler.
 */
package unnamed;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class SharpnessSliderChangeListener implements ChangeListener {
    /**
     * The panel that receives every change, fixed at construction.
     */
    public final FilterPanel target;

    public SharpnessSliderChangeListener(FilterPanel panel) {
        this.target = panel;
    }

    @Override
    public void stateChanged(ChangeEvent event) {
        target.onSharpnessChanged(event);
    }
}
