/*
 * Closes the dialog it was built with, hiding it first and then disposing of it so that its native
 * resources are released.
 */
package solvazo;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JDialog;

class DialogCloseListener implements ActionListener {
    final JDialog dialog;

    
    public void actionPerformed(ActionEvent event) {
        this.dialog.setVisible(false);
        this.dialog.dispose();
    }

    DialogCloseListener(MainWindow parent, JDialog dialog) {
        this.dialog = dialog;
    }
    
}
