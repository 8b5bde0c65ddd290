/*
 * Forwards every Swing ChangeEvent it receives straight to the target panel's onSliderChanged, so
 * the panel can handle slider changes without implementing ChangeListener itself.
 */
package unnamed;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class ForwardingChangeListener implements ChangeListener {

    public final ValueSliderPanel target;

    @Override
    public void stateChanged(ChangeEvent event) {
        target.onSliderChanged(event);
    }

    public ForwardingChangeListener(ValueSliderPanel target) {
        this.target = target;
    }
}
