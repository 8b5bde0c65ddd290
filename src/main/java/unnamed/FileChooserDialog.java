/*
 * Builds a folder-only chooser under a message label, with the chooser's own buttons hidden and
 * replaced by OK and Cancel. OK takes the selected folder or, failing that, the folder in view.
 * Cancel clears the choice. Both set the result, then hide and dispose the dialog. Callers read
 * getResult and getSelectedFile once the dialog has closed.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.io.File;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.UIManager;

import solvazo.MainWindow;

/**
 * A dialog that asks for a folder, with a message above the chooser. {@link #getResult()}
 * tells how it was closed: {@link JOptionPane#OK_OPTION} once a folder is chosen,
 * {@link JOptionPane#CANCEL_OPTION} or {@link JOptionPane#CLOSED_OPTION} otherwise.
 */
public class FileChooserDialog extends JDialog {

    /**
     * Starts as CLOSED_OPTION, so a dialog shut from its frame reports closed unless onApprove or
     * onCancel has set the result.
     */
    public int result = JOptionPane.CLOSED_OPTION;
    private File selectedFile = null;
    private final JLabel messageLabel = new JLabel();
    private final StyledFileChooser fileChooser;

    public FileChooserDialog(String title, MainWindow owner, File directory) {
        super(owner, title);
        fileChooser = new StyledFileChooser(directory);
        fileChooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
        fileChooser.setMultiSelectionEnabled(false);
        // With these hidden, only this dialog's OK and Cancel set the result and the selected
        // file.
        fileChooser.setControlButtonsAreShown(false);

        JButton okButton = new JButton(UIManager.getString("OptionPane.okButtonText"));
        okButton.addActionListener(this::onApprove);
        JButton cancelButton = new JButton(UIManager.getString("OptionPane.cancelButtonText"));
        cancelButton.addActionListener(new DelegatingActionListener(this));
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttons.add(okButton);
        buttons.add(cancelButton);

        JPanel content = new JPanel(new BorderLayout(5, 5));
        content.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
        content.add(messageLabel, BorderLayout.NORTH);
        content.add(fileChooser, BorderLayout.CENTER);
        content.add(buttons, BorderLayout.SOUTH);
        setContentPane(content);
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        addWindowListener(new WindowCloseHandler(this));
        pack();
    }

    public void setMessage(String message) {
        messageLabel.setText(message);
    }

    public int getResult() {
        return result;
    }

    public File getSelectedFile() {
        return selectedFile;
    }

    /**
     * If nothing is selected, the folder the chooser is showing counts as the choice. For example,
     * opening a folder and pressing OK returns that folder rather than null.
     */
    final void onApprove(ActionEvent e) {
        selectedFile = fileChooser.getSelectedFile();
        if (selectedFile == null) {
            selectedFile = fileChooser.getCurrentDirectory();
        }
        result = JOptionPane.OK_OPTION;
        setVisible(false);
        dispose();
    }

    /**
     * Clears any earlier choice, so getSelectedFile returns null after cancelling.
     */
    final void onCancel(ActionEvent e) {
        selectedFile = null;
        result = JOptionPane.CANCEL_OPTION;
        setVisible(false);
        dispose();
    }
}
