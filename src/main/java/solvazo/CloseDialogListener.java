/*
 * Hides the dialog given at construction whenever its action fires, without disposing it, so the
 * dialog can be shown again.
 */
package solvazo;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JDialog;

class CloseDialogListener implements ActionListener {
	final JDialog dialog;

	public void actionPerformed(ActionEvent e) {
		dialog.setVisible(false);
	}

	CloseDialogListener(MainWindow owner, JDialog dialog) {
		super();
		this.dialog = dialog;
	}
}
