/*
 * Forwards every mouse click to the held FilterPanel's resetTemperatureOnDoubleClick with the
 * event unchanged; other mouse events fall to MouseAdapter's empty methods.
 */
package unnamed;

import java.awt.event.MouseEvent;
import java.awt.event.MouseAdapter;

public class TooltipLabelMouseListener extends MouseAdapter {
    public final FilterPanel target;

    public TooltipLabelMouseListener(FilterPanel panel) {
        this.target = panel;
    }

    @Override
    public void mouseClicked(MouseEvent event) {
        target.resetTemperatureOnDoubleClick(event);
    }
}
