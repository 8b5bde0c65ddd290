/*
 * Forwards each action event to temperatureUp on the panel given at construction.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class UndoButtonActionListener implements ActionListener {
    public final FilterPanel target;

    public UndoButtonActionListener(FilterPanel panel) {
        this.target = panel;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        target.temperatureUp(event);
    }
}
