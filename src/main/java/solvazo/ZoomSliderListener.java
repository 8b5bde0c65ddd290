/*
 * Keeps the grid panel's smoothing slider in step with the source slider whenever the source
 * moves.
 */
package solvazo;

import javax.swing.JSlider;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Copies this slider's value to the linked slider.
 */
class ZoomSliderListener implements ChangeListener {
    final MainWindow owner;

    ZoomSliderListener(MainWindow owner) {
        this.owner = owner;
    }

    public void stateChanged(ChangeEvent e) {
        JSlider thisSlider = (JSlider) e.getSource();
        JSlider otherSlider = this.owner.getTabPanel().getGridPanel().getSmoothingSlider();

        // Comparing first skips a setValue when both already match, so a matching listener on the
        // other slider cannot echo changes back and forth.
        if (thisSlider.getValue() != otherSlider.getValue()) {
            otherSlider.setValue(thisSlider.getValue());
        }

    }
}
