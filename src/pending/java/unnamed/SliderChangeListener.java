package unnamed;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class SliderChangeListener implements ChangeListener {

    public final AdjustmentPanel owner;

    public SliderChangeListener(AdjustmentPanel panel) {
        owner = panel;
    }

    @Override
    public void stateChanged(ChangeEvent changeEvent) {
        owner.updateTooltips();

        owner.settings.params.amount = owner.mainSlider.getValue() / 100.0;
        owner.settings.params.secondValue = owner.secondSlider.getValue();
        owner.settings.params.thirdValue = owner.thirdSlider.getValue();

        owner.previewPanel.repaint();
    }

}
