/*
 * Forwards each action event from a control to the filter panel's smoothingDown handler, passing
 * the event unchanged.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class ActionForwarder19 implements ActionListener {
    public final FilterPanel owner;

    public ActionForwarder19(FilterPanel filterPanel) {
        this.owner = filterPanel;
    }

    public void actionPerformed(ActionEvent actionEvent) {
        this.owner.smoothingDown(actionEvent);
    }
}
