/*
 * Serves as the slider ChangeListener for three kinds of owner. For DeflickerPanel and SpeedDialog
 * it forwards each event to their onSliderChanged. For an AdjustmentPanel it updates tooltips,
 * copies the three slider values into settings.params and repaints the preview.
 */
package unnamed;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class SliderChangeListener implements ChangeListener {

    public final AdjustmentPanel owner;

    /** The panel's own slider handler, for the panels other than an AdjustmentPanel. */
    private final ChangeListener handler;

    public SliderChangeListener(AdjustmentPanel panel) {
        owner = panel;
        handler = null;
    }

    public SliderChangeListener(DeflickerPanel panel) {
        owner = null;
        handler = panel::onSliderChanged;
    }

    public SliderChangeListener(SpeedDialog dialog) {
        owner = null;
        handler = dialog::onSliderChanged;
    }

    @Override
    public void stateChanged(ChangeEvent changeEvent) {
        if (handler != null) {
            handler.stateChanged(changeEvent);
            return;
        }
        owner.updateTooltips();

        // The main slider works in hundredths: a value of 75 becomes 0.75.
        owner.settings.params.amount = owner.mainSlider.getValue() / 100.0;
        owner.settings.params.secondValue = owner.secondSlider.getValue();
        owner.settings.params.thirdValue = owner.thirdSlider.getValue();

        owner.previewPanel.repaint();
    }

}
