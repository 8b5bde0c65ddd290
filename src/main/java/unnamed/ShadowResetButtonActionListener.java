/*
 * Passes every action event it receives, such as a button press, to lowUp of the filter panel it
 * was built with.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class ShadowResetButtonActionListener implements ActionListener {
    public final FilterPanel target;

    public ShadowResetButtonActionListener(FilterPanel panel) {
        this.target = panel;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        target.lowUp(event);
    }
}
