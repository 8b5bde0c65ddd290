package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JDialog;

/** Closes the import dialog through its close handler, or hides a plain dialog. */
public class CloseListener implements ActionListener {
  public final ImportDialog owner;
  public final JDialog dialog;

  public CloseListener(ImportDialog owner) {
    this.owner = owner;
    this.dialog = null;
  }

  public CloseListener(TimelapseDialog dialog) {
    this.owner = null;
    this.dialog = dialog;
  }

  @Override
  public void actionPerformed(ActionEvent e) {
    if (owner != null) {
      owner.onCloseClicked(e);
    } else {
      dialog.setVisible(false);
    }
  }
}
