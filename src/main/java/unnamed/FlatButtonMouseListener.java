/*
 * Shows a flat toggle button's background only while the mouse is over it. Entering makes an
 * enabled button opaque, and leaving always makes it transparent.
 */
package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

// Referenced classes of package unnamed:
//            FlatToggleButton

public class FlatButtonMouseListener extends MouseAdapter
{

    public FlatButtonMouseListener(FlatToggleButton button)
    {
        target = button;
    }

    /**
     * Clears the background even on a disabled button, so one disabled while hovered is not left
     * opaque.
     */
    public void mouseExited(MouseEvent e)
    {
        target.setOpaque(false);
    }

    public void mouseEntered(MouseEvent e)
    {
        if(target.isEnabled())
            target.setOpaque(true);
    }

    public final FlatToggleButton target;
}
