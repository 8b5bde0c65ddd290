/*
 * Forwards each action event this listener receives to the target panel's onConfirmClear method,
 * passing the event unchanged.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class ActionForwarder4 implements ActionListener
{
	public final StatusPanel target;
	
	public ActionForwarder4(StatusPanel target) {
		this.target = target;
	}

	@Override
	public void actionPerformed(final ActionEvent actionEvent) {
		target.onConfirmClear(actionEvent);
		
	}
}
