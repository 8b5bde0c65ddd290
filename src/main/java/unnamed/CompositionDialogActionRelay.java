/*
 * Forwards every action event to the owning CompositionDialog's stepEndUp method, so the dialog
 * can be registered as an ActionListener.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class CompositionDialogActionRelay implements ActionListener {
		public final CompositionDialog owner;

		public CompositionDialogActionRelay(CompositionDialog owner) {
			this.owner = owner;
		}

		@Override
		public void actionPerformed(ActionEvent e) {
			owner.stepEndUp(e);
		}
	}
