/*
 * Relays each action event to the SettingsPanel given at construction by calling its saveSettings
 * method with that event.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class ActionRelay implements ActionListener {
	public final SettingsPanel target;

	public ActionRelay(final SettingsPanel target) {
		super();
		this.target = target;
	}

	@Override
	public void actionPerformed(final ActionEvent event) {
		this.target.saveSettings(event);
	}
}
