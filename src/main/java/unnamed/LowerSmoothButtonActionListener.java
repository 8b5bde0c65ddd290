/*
 * Calls exposureDown on the filter panel given at construction for each action event, passing the
 * event on unchanged.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class LowerSmoothButtonActionListener implements ActionListener {
    public final FilterPanel target;

    public LowerSmoothButtonActionListener(FilterPanel panel) {
        this.target = panel;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        target.exposureDown(event);
    }
}
