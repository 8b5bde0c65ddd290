/*
 * Action listener that forwards every action event to its owning ChoiceDialog's onCancel handler.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class ActionForwarder6 implements ActionListener {
	public final ChoiceDialog owner;
	public ActionForwarder6(ChoiceDialog owner) {
		this.owner = owner;
	}
	@Override
	public void actionPerformed(ActionEvent event) {
		owner.onCancel(event);
	}
}
