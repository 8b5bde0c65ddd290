/*
 * Forwards every action event it receives, unchanged, to the flickerDown method of the panel given
 * at construction.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class ActionForwarder16 implements ActionListener {
    public final FilterPanel target;

    @Override
    public void actionPerformed(ActionEvent event) {
        target.flickerDown(event);
    }

    public ActionForwarder16(FilterPanel target) {
        this.target = target;
    }
}
