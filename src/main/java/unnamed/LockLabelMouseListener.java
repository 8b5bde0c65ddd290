/*
 * A mouse listener that hands each click event, single or double, to its panel's
 * resetContrastOnDoubleClick.
 */
package unnamed;

import java.awt.event.MouseEvent;
import java.awt.event.MouseAdapter;

public class LockLabelMouseListener extends MouseAdapter {
    public final FilterPanel target;

    public LockLabelMouseListener(FilterPanel panel) {
        this.target = panel;
    }

    @Override
    public void mouseClicked(MouseEvent event) {
        target.resetContrastOnDoubleClick(event);
    }
}
