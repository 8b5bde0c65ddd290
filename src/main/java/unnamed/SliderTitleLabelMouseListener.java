package unnamed;

import java.awt.event.MouseEvent;
import java.awt.event.MouseAdapter;

public class SliderTitleLabelMouseListener extends MouseAdapter {
    public final FilterPanel target;

    public SliderTitleLabelMouseListener(FilterPanel panel) {
        this.target = panel;
    }

    @Override
    public void mouseClicked(MouseEvent event) {
        target.resetSharpnessOnDoubleClick(event);
    }
}
