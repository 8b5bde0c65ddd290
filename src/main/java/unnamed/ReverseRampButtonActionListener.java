/*
 * Forwards each action event it receives to the FilterPanel given at construction by calling that
 * panel's gainUp method.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class ReverseRampButtonActionListener implements ActionListener {
    public final FilterPanel target;

    public ReverseRampButtonActionListener(FilterPanel panel) {
        this.target = panel;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        target.gainUp(event);
    }
}
