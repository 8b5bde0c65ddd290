/*
 * Relays each action event, unchanged, to onAction of the ConfirmDialog it was created with.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class ConfirmButtonListener implements ActionListener {
	public final ConfirmDialog cd;

	public ConfirmButtonListener(ConfirmDialog cd) {
		this.cd = cd;
	}

	@Override
	public void actionPerformed(ActionEvent evt) {
		cd.onAction(evt);
	}
}
