/*
 * Forwards every change event from the component it listens to into the target panel's
 * onWarmthChanged handler.
 */
package unnamed;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class WarmthSliderChangeListener implements ChangeListener {
    public final FilterPanel target;

    public WarmthSliderChangeListener(FilterPanel panel) {
        this.target = panel;
    }

    @Override
    public void stateChanged(ChangeEvent event) {
        target.onWarmthChanged(event);
    }
}
