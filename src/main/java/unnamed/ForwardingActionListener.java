/*
 * Passes each action event unchanged to onBackClicked on the SpeedDialog given to the constructor.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class ForwardingActionListener implements ActionListener {
	public final SpeedDialog target;

	@Override
	public void actionPerformed(ActionEvent actionevent) {
		target.onBackClicked(actionevent);
	}

	public ForwardingActionListener(SpeedDialog rightDock) {
		this.target = rightDock;
	}
}
