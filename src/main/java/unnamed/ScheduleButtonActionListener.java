/*
 * Forwards each action event it receives to the FilterPanel given at construction by calling that
 * panel's openScheduleDialog method.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class ScheduleButtonActionListener implements ActionListener {
    public final FilterPanel target;

    public ScheduleButtonActionListener(FilterPanel panel) {
        this.target = panel;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        target.openScheduleDialog(event);
    }
}
