/*
 * Forwards every action event of the component it is registered on to offsetUp of the target
 * FilterPanel, passing the event unchanged.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class MutedButtonActionListener implements ActionListener {
    public final FilterPanel target;

    public MutedButtonActionListener(FilterPanel panel) {
        this.target = panel;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        target.offsetUp(event);
    }
}
