/*
 * Forwards each action event unchanged to the filter panel's contrastDown method, which handles
 * the reset button.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class ResetDeflickerButtonActionListener implements ActionListener {
    public final FilterPanel target;

    public ResetDeflickerButtonActionListener(FilterPanel panel) {
        this.target = panel;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        target.contrastDown(event);
    }
}
