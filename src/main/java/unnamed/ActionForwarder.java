/*
 * Routes every action event it receives to the onCancel method of the settings panel given at
 * construction.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class ActionForwarder implements ActionListener {
	public final SettingsPanel handler;

	public ActionForwarder(SettingsPanel handler) {
		this.handler = handler;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		handler.onCancel(e);
	}

}
