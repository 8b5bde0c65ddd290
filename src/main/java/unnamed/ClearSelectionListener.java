/*
 * Clears both the scale and the enabled check boxes of the owning ControlPanel2 whenever an action
 * fires, whatever the event.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class ClearSelectionListener implements ActionListener {
    public final ControlPanel2 owner;

    @Override
    public void actionPerformed(ActionEvent e)
    {
        owner.scaleBox.setSelected(false);
        owner.enabledBox.setSelected(false);
    }

    public ClearSelectionListener(ControlPanel2 panel)
    {
        super();
        owner = panel;
    }
}
