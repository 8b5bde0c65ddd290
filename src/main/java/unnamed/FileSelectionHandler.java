package unnamed;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * Enables the buttons of a {@link FileListPanel} as its selection changes.
 */
public class FileSelectionHandler implements ListSelectionListener {
    public final FileListPanel panel;

    public FileSelectionHandler(FileListPanel panel) {
        this.panel = panel;
    }

    @Override
    public void valueChanged(ListSelectionEvent e) {
        panel.updateButtons();
    }
}
