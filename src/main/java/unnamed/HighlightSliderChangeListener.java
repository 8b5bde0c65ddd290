/*
 * Forwards every change event of the slider it is registered on to the filter panel's
 * onHighlightSliderChanged, which does all the work.
 */
package unnamed;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class HighlightSliderChangeListener implements ChangeListener {
    public final FilterPanel target;

    public HighlightSliderChangeListener(FilterPanel panel) {
        this.target = panel;
    }

    @Override
    public void stateChanged(ChangeEvent event) {
        target.onHighlightSliderChanged(event);
    }
}
