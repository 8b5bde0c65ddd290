/*
 * Swing action listener that hands every action event it receives, unchanged, to the onBrowse
 * method of the panel given at construction.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class ActionForwarder18 implements ActionListener {
    public final StatusPanel target;

    public ActionForwarder18(StatusPanel t) {
        this.target = t;
    }

    @Override
    public void actionPerformed(ActionEvent ae) {
        target.onBrowse(ae);
    }
}
