package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * A listener class.
 */

public class MouseClickListener extends MouseAdapter {

    public final ValueSliderPanel owner;

    /**
     * A mouse click has been detected.
     */
    @Override
    public void mouseClicked(MouseEvent e) {

        owner.handleSliderMouse(e);
    }

    /**
     * A mouse release has been detected.
     */
    @Override
    public void mouseReleased(MouseEvent e) {
    // Do nothing.
    }

    public MouseClickListener(ValueSliderPanel panel) {

        // Save the parent panel.
        this.owner = panel;
    }
}
