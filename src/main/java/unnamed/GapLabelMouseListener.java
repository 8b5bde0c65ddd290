/*
 * Forwards only mouse clicks to resetFlickerOnDoubleClick of the FilterPanel; the other mouse
 * callbacks keep MouseAdapter's empty defaults.
 */
package unnamed;

import java.awt.event.MouseEvent;
import java.awt.event.MouseAdapter;

public class GapLabelMouseListener extends MouseAdapter {
    public final FilterPanel target;

    public GapLabelMouseListener(FilterPanel panel) {
        this.target = panel;
    }

    @Override
    public void mouseClicked(MouseEvent event) {
        target.resetFlickerOnDoubleClick(event);
    }
}
