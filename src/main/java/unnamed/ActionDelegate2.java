/*
 * Forwards every action event it receives to the DeflickerPanel given at construction, calling
 * that panel's onIncrement with the same event.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class ActionDelegate2 implements ActionListener {
	public final DeflickerPanel target;

	public ActionDelegate2(final DeflickerPanel target) {
		super();
		this.target = target;
	}

	@Override
	public void actionPerformed(final ActionEvent event) {
		this.target.onIncrement(event);
	}
}
