/*
 * Relays every change event to onGainSliderChanged of the FilterPanel passed in, and holds no
 * other state.
 */
package unnamed;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class GainSliderChangeListener implements ChangeListener {
    public final FilterPanel target;

    public GainSliderChangeListener(FilterPanel panel) {
        this.target = panel;
    }

    @Override
    public void stateChanged(ChangeEvent event) {
        target.onGainSliderChanged(event);
    }
}
