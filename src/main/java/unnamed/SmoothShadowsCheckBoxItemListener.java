package unnamed;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

public class SmoothShadowsCheckBoxItemListener implements ItemListener {
    public final FilterPanel target;

    public SmoothShadowsCheckBoxItemListener(FilterPanel panel) {
        this.target = panel;
    }

    @Override
    public void itemStateChanged(ItemEvent event) {
        target.onGainModeChanged2(event);
    }
}
