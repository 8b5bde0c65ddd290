/*
 * Wraps a FileListPanel, built from the initial files and a BackupManager, in a dialog and
 * forwards selection queries and removal of the selection to it.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.io.File;

import javax.swing.BorderFactory;
import javax.swing.JDialog;
import javax.swing.JFrame;

import solvazo.BackupManager;

public class FileSelectionDialog extends JDialog
{
    private FileListPanel fileChooserPanel;

    public FileSelectionDialog(final JFrame frame, String title, final File[] init, final BackupManager backupManager)
    {
        super(frame, title);
        fileChooserPanel = new FileListPanel(init, backupManager);
        // pack sizes the dialog to its content but not below 650 by 430, and the panel gets a
        // 5-pixel empty margin.
        setMinimumSize(new Dimension(650, 430));

        fileChooserPanel.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));

        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(fileChooserPanel, Triple.xorString(""));
        pack();
    }

    public File getSelectedFile()
    {
        return fileChooserPanel.getSelectedFile();
    }

    public void reload()
    {
        fileChooserPanel.removeSelected();
    }
}
