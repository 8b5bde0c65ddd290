/*
 * Adapts a ValueSliderPanel to mouse events: only releases reach onMouseAction, and the empty
 * mouseClicked keeps clicks from triggering anything.
 */
package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

public class DelegatingMouseAdapter extends MouseAdapter
{
    public final ValueSliderPanel handler;
    
    @Override
    public void mouseReleased(final MouseEvent me) {
        this.handler.onMouseAction(me);
    }
    
    @Override
    public void mouseClicked(final MouseEvent me) {
    }
    
    public DelegatingMouseAdapter(final ValueSliderPanel handler) {
        this.handler = handler;
    }
}
