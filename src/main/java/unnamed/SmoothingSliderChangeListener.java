package unnamed;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class SmoothingSliderChangeListener implements ChangeListener {
    public final FilterPanel target;

    public SmoothingSliderChangeListener(FilterPanel panel) {
        this.target = panel;
    }

    @Override
    public void stateChanged(ChangeEvent event) {
        target.onSmoothingChanged(event);
    }
}
