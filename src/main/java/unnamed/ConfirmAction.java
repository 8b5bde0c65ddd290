package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Opens the file selected in a {@link FileListPanel}.
 */
public class ConfirmAction implements ActionListener {
    public final FileListPanel panel;

    public ConfirmAction(FileListPanel panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        panel.openSelected(e);
    }
}
