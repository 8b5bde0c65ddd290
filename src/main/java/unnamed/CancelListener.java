/*
 * Button handler that acts only when a render task exists. It cancels the task with interruption,
 * clears the dialog's running state, zeroes the progress bar and hides the progress panel.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class CancelListener implements ActionListener {
	public final CompositionDialog owner;

	public CancelListener(CompositionDialog owner) {
		this.owner = owner;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		if (owner.renderTask != null) {
			owner.renderTask.cancel(true);
			owner.setRunning(false);
			owner.progressBar.setMaximum(0);
			owner.progressBar.setValue(0);
			owner.progressPanel.setVisible(false);
		}
	}
}
