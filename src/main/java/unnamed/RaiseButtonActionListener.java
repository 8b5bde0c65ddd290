/*
 * Forwards each action event, unchanged, to the panel's highlightDown2 method.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class RaiseButtonActionListener implements ActionListener {
    public final FilterPanel target;

    public RaiseButtonActionListener(FilterPanel panel) {
        this.target = panel;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        target.highlightDown2(event);
    }
}
