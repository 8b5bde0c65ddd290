/*
 * Mouse listener that makes a PlainButton opaque while the pointer is over it, but only if the
 * button is enabled. It makes the button non-opaque again whenever the pointer leaves, enabled or
 * not.
 */
package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

// Referenced classes of package unnamed:
//            PlainButton

public class HoverOpacityListener extends MouseAdapter
{

    public HoverOpacityListener(PlainButton button)
    {
        target = button;
    }

    public void mouseExited(MouseEvent e)
    {
        target.setOpaque(false);
    }

    public void mouseEntered(MouseEvent e)
    {
        if(target.isEnabled())
            target.setOpaque(true);
    }

    public final PlainButton target;
}
