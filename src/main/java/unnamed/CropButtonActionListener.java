/*
 * Passes each button action, unchanged, to the filter panel's contrastUp.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class CropButtonActionListener implements ActionListener {
    public final FilterPanel target;

    public CropButtonActionListener(FilterPanel panel) {
        this.target = panel;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        target.contrastUp(event);
    }
}
