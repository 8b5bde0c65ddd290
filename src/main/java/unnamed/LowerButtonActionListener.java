/*
 * Passes each action event to lowDown on the filter panel fixed at construction; the listener
 * keeps no other state.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class LowerButtonActionListener implements ActionListener {
    public final FilterPanel target;

    public LowerButtonActionListener(FilterPanel panel) {
        this.target = panel;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        target.lowDown(event);
    }
}
