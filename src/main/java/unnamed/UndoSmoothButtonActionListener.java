/*
 * Forwards each action event to smoothingUp on the panel given at construction.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class UndoSmoothButtonActionListener implements ActionListener {
    public final FilterPanel target;

    public UndoSmoothButtonActionListener(FilterPanel panel) {
        this.target = panel;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        target.smoothingUp(event);
    }
}
