package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

/**
 * Has the owner of a {@link FileListPanel} remove the selected file; the list drops it once that is done.
 */
public class RemoveAction implements ActionListener {
    public final FileListPanel panel;

    public RemoveAction(FileListPanel panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        File selected = panel.getSelectedFile();
        if (selected != null) {
            panel.listener.removeBackup(selected);
        }
    }
}
