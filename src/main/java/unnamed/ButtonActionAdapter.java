/*
 * Forwards every action event to the panel's warmthDown handler, so a button can trigger that
 * adjustment.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class ButtonActionAdapter
	implements ActionListener {
	public final FilterPanel listener;

	public ButtonActionAdapter(FilterPanel listener) {
		this.listener = listener;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		listener.warmthDown(e);
	}
}
