/*
 * Forwards every action event it receives, unchanged, to the onRevert method of the FilterPanel
 * fixed at construction.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public
class ActionForwarder8
implements ActionListener
{
    @Override
    public void actionPerformed(ActionEvent event)
    {
        this.target.onRevert(event);
    }
    
    public ActionForwarder8(FilterPanel target)
    {
        this.target = target;
    }
    
    public final FilterPanel target;
}
