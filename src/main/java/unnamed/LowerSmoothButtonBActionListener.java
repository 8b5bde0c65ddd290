/*
 * Calls temperatureDown on the filter panel given at construction for each action event, passing
 * the event on unchanged.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class LowerSmoothButtonBActionListener implements ActionListener {
    public final FilterPanel target;

    public LowerSmoothButtonBActionListener(FilterPanel panel) {
        this.target = panel;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        target.temperatureDown(event);
    }
}
