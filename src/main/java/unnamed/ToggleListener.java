/*
 * Action handler that sets the owner's main window to untoggled on every event.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class ToggleListener implements ActionListener {
	public final WhiteBalancePanel owner;

	public ToggleListener(WhiteBalancePanel owner) {
		this.owner = owner;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		owner.mainWindow.setToggled(false);
	}
}
