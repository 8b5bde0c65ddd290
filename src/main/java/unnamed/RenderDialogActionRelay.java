/*
 * Forwards every action event to the target RenderDialog's onBrowseClicked method, so the dialog
 * can be registered as an ActionListener.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class RenderDialogActionRelay implements ActionListener {
		public final RenderDialog target;

		public RenderDialogActionRelay(RenderDialog target) {
			this.target = target;
		}

		@Override
		public void actionPerformed(ActionEvent e) {
			target.onBrowseClicked(e);
		}
	}
