/*
 * Relays every action event to onGammaToggled of the FilterPanel passed in, and holds no other
 * state.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class GammaCheckBoxActionListener implements ActionListener {
    public final FilterPanel target;

    public GammaCheckBoxActionListener(FilterPanel panel) {
        this.target = panel;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        target.onGammaToggled(event);
    }
}
