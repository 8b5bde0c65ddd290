/*
 * Forwards every mouse click to the held FilterPanel's resetExposureOnDoubleClick with the event
 * unchanged; other mouse events fall to MouseAdapter's empty methods.
 */
package unnamed;

import java.awt.event.MouseEvent;
import java.awt.event.MouseAdapter;

public class TitleLabelMouseListener extends MouseAdapter {
    public final FilterPanel target;

    public TitleLabelMouseListener(FilterPanel panel) {
        this.target = panel;
    }

    @Override
    public void mouseClicked(MouseEvent event) {
        target.resetExposureOnDoubleClick(event);
    }
}
