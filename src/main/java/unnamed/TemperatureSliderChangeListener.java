/*
 * Forwards each change event of a Swing component to one panel's handler method.
 */
package unnamed;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class TemperatureSliderChangeListener implements ChangeListener {
    /**
     * Set once by the constructor; a null panel makes every event throw NullPointerException.
     */
    public final FilterPanel target;

    public TemperatureSliderChangeListener(FilterPanel panel) {
        this.target = panel;
    }

    @Override
    public void stateChanged(ChangeEvent event) {
        target.onDeflickerCheckChanged(event);
    }
}
