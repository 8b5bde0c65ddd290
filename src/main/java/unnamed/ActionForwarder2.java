/*
 * Forwards each action event it receives, unchanged, to the dialog given at construction by
 * calling its startRenderAction.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class ActionForwarder2
        implements ActionListener
{
    public void actionPerformed(ActionEvent e)
    {
        this.target.startRenderAction(e);
    }

    public final CompositionDialog target;

    public ActionForwarder2(CompositionDialog Dialog)
    {
        this.target = Dialog;
    }
}
