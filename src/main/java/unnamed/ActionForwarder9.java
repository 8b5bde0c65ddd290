package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** A listener to transfer the ActionEvent to the RenderDialog
 * method onModeChanged(e). */
public class ActionForwarder9 implements ActionListener
{
    public final RenderDialog handler;

    public ActionForwarder9(RenderDialog handler)
    {
        this.handler = handler;
    }

    @Override
    public void actionPerformed(ActionEvent e)
    {
        handler.onModeChanged(e);
    }
}
