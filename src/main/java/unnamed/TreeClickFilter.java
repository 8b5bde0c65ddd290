package unnamed;

import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;

import javax.swing.SwingUtilities;

/**
 * Tells the clicks that open a context menu (right button, popup trigger, or control-click on a
 * one-button mouse) from the plain clicks that trees and tables handle themselves.
 */
public class TreeClickFilter {

    public static boolean isRightClick(MouseEvent e) {
        return e.isPopupTrigger() || SwingUtilities.isRightMouseButton(e)
                || (SwingUtilities.isLeftMouseButton(e) && (e.getModifiersEx() & InputEvent.CTRL_DOWN_MASK) != 0);
    }

    public static boolean accepts(MouseEvent e) {
        return isRightClick(e);
    }

    public static boolean isTreeClick(MouseEvent e) {
        return isRightClick(e);
    }
}
