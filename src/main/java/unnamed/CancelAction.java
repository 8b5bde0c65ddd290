/*
 * Passes every action event, unchanged, to closeDialog of the FileListPanel given at construction,
 * which does the work.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Closes the dialog of a {@link FileListPanel}.
 */
public class CancelAction implements ActionListener {
    public final FileListPanel panel;

    public CancelAction(FileListPanel panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        panel.closeDialog(e);
    }
}
