/*
 * Forwards each action event, unchanged, to the panel's highlightUp method.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class RampButtonActionListener implements ActionListener {
    public final FilterPanel target;

    public RampButtonActionListener(FilterPanel panel) {
        this.target = panel;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        target.highlightUp(event);
    }
}
