/*
 * Forwards every action event, unchanged, to stepStartDown2 on the CompositionDialog passed to the
 * constructor.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class DelegatingActionListener2 implements ActionListener {
	public final CompositionDialog target;

	@Override
	public void actionPerformed(ActionEvent event) {
		target.stepStartDown2(event);
	}

	public DelegatingActionListener2(CompositionDialog aa) {
		this.target = aa;
	}
}
