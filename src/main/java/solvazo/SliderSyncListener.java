/*
 * Keeps the path panel's slider in step with the source slider whenever the source moves.
 */
package solvazo;

import javax.swing.JSlider;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Copies this slider's value to the linked slider.
 */
class SliderSyncListener implements ChangeListener {
    final MainWindow owner;

    SliderSyncListener(MainWindow owner) {
        this.owner = owner;
    }

    public void stateChanged(ChangeEvent e) {
        JSlider thisSlider = (JSlider) e.getSource();
        JSlider otherSlider = this.owner.getControls().getPathPanel().getSlider();
        // Comparing first skips a setValue when both already match, so a matching listener on the
        // other slider cannot echo changes back and forth.
        if (thisSlider.getValue() != otherSlider.getValue()) {
            otherSlider.setValue(thisSlider.getValue());
        }
    }
}
