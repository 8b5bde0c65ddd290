/*
 * Adapts an AWT action listener to a FilterPanel, handing every action event straight to the
 * panel's onResetDefaults handler.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class ActionForwarder20 implements ActionListener {

    public final FilterPanel target;
    public void actionPerformed(ActionEvent event) {
        target.onResetDefaults(event);

    }

    public ActionForwarder20(FilterPanel panel) {
        target = panel;

    }

}
