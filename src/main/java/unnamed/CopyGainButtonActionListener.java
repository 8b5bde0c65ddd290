/*
 * Passes each button action, unchanged, to the filter panel's exposureUp.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class CopyGainButtonActionListener implements ActionListener {
    public final FilterPanel target;

    public CopyGainButtonActionListener(FilterPanel panel) {
        this.target = panel;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        target.exposureUp(event);
    }
}
