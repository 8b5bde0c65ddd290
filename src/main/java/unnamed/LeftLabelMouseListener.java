/*
 * Passes every mouse click on to the filter panel's reset method, with the event unchanged.
 */
package unnamed;

import java.awt.event.MouseEvent;
import java.awt.event.MouseAdapter;

public class LeftLabelMouseListener extends MouseAdapter {
    public final FilterPanel target;

    public LeftLabelMouseListener(FilterPanel panel) {
        this.target = panel;
    }

    @Override
    public void mouseClicked(MouseEvent event) {
        target.resetSmoothingOnDoubleClick(event);
    }
}
