/*
 * Passes each change event it receives straight to onShadowSliderChanged of the FilterPanel given
 * at construction, and does nothing else.
 */
package unnamed;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class DeflickerCheckBoxChangeListener implements ChangeListener {
    public final FilterPanel target;

    public DeflickerCheckBoxChangeListener(FilterPanel panel) {
        this.target = panel;
    }

    @Override
    public void stateChanged(ChangeEvent event) {
        target.onShadowSliderChanged(event);
    }
}
