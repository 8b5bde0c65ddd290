/*
 * Swing change listener that passes each change event, as it is, to onOffsetSliderChanged of the
 * FilterPanel given at construction.
 */
package unnamed;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class OffsetSliderChangeListener implements ChangeListener {
    public final FilterPanel target;

    public OffsetSliderChangeListener(FilterPanel panel) {
        this.target = panel;
    }

    @Override
    public void stateChanged(ChangeEvent event) {
        target.onOffsetSliderChanged(event);
    }
}
