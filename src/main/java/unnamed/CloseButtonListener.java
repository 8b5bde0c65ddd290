/*
 * Hands the button's action event to the StatusPanel's closeWindow, which does the closing; the
 * listener keeps no state but its panel.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Closes the window of a {@link StatusPanel}.
 */
public class CloseButtonListener implements ActionListener {
    public final StatusPanel panel;

    public CloseButtonListener(StatusPanel panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        panel.closeWindow(e);
    }
}
