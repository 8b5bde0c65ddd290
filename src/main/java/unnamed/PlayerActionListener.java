package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Action triggered by pressing buttons.
 */
public class PlayerActionListener implements ActionListener {

    public final WhiteBalancePanel player;

    /**
     * Handles button pressing.
     */
    @Override
    public void actionPerformed(ActionEvent e) {

        if (player.photo != null) {
			player.updateMode();
			player.onValueChanged(null, 0.0);
        }
    }

    public PlayerActionListener(WhiteBalancePanel panel) {
        // Save the panel that created this.
        this.player = panel;
    }
}
