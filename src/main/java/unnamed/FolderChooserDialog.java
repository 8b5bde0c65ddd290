/*
 * Shows a dialog that embeds a StyledFileChooser for picking a folder, with an optional custom
 * name that is appended as a child path, and hands the result to MainWindow.onFolderChosen. The
 * constructor builds the widgets in initComponents, then replaces the content panel's placeholder
 * layout with a BorderLayout holding the chooser. Button, checkbox, focus and chooser property
 * events reach this dialog through small listener objects constructed with it. onSave passes the
 * dialog itself on together with rootDir and fixedName, and getProgressBar exposes the progress
 * bar, which starts hidden.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.FocusEvent;
import java.io.File;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;

import solvazo.LocalizedText;
import solvazo.LookAndFeelDefaults;
import solvazo.MainWindow;

public class FolderChooserDialog extends JDialog {
    private JCheckBox customNameBox;
    private JProgressBar progressBar;
    private JPanel contentPanel;
    /**
     * Created in the constructor after initComponents, so it is still null while initComponents
     * runs.
     */
    public StyledFileChooser fileChooser = null;
    JButton saveButton;
    public File rootDir;
    /**
     * When true the name controls are hidden, so the user cannot add a custom name and onSave
     * reports the chooser's selection as it is.
     */
    public boolean fixedName = false;
    /**
     * Null until onSave runs; getSelectedFile returns this field rather than asking the chooser.
     */
    public File selectedFile = null;
    private JButton cancelButton;
    private JTextField nameField;
    public MainWindow listener = null;

    /**
     * Unchecking also clears the text, so ticking the box again starts from an empty name.
     */
    final void onCustomNameToggled(ActionEvent actionEvent) {
        nameField.setEditable(customNameBox.isSelected());
        if (!customNameBox.isSelected()) nameField.setText("");
    }

    /**
     * Does not call listener; within this class only onSave reports a choice.
     */
    final void onCancel(ActionEvent actionEvent) {
        setVisible(false);
        dispose();
    }

    void onSave(ActionEvent actionEvent) {
        selectedFile = fileChooser.getSelectedFile();

        // The name is joined as a child of the chosen path: /photos with the name night gives
        // /photos/night where the separator is '/'. An empty name leaves the selection unchanged
        // even when the box is ticked.
        if (customNameBox.isSelected() && !nameField.getText().isEmpty()) {
            selectedFile = new File(selectedFile.getPath() + File.separator + nameField.getText());
        }

        // onSave neither hides nor disposes the dialog; it passes itself as the last argument.
        listener.onFolderChosen(rootDir, selectedFile, fixedName, this);
    }

    public JProgressBar getProgressBar() {
        return progressBar;
    }

    public FolderChooserDialog(String title, MainWindow mainListener, File root, File initialFile, boolean fixed) {
        // Must run first, because every widget field used below is null until initComponents
        // creates it.
        initComponents();

        setTitle(title + "" + LocalizedText.getText(HeaderInfo2.decode("")));
        listener = mainListener;
        fixedName = fixed;
        rootDir = root;
        // Runs after the pack in initComponents, so this fixed size replaces the packed size.
        setSize(new Dimension(600, 600));

        ((JPanel) getContentPane()).setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
        // With both controls hidden, neither the checkbox nor the field can be used, so no name is
        // appended.
        if (fixedName) {
            customNameBox.setVisible(false);
            nameField.setVisible(false);
        }

        fileChooser = new StyledFileChooser(initialFile);
        fileChooser.setMultiSelectionEnabled(false);
        fileChooser.resolveFile(initialFile);
        fileChooser.addPropertyChangeListener(new SelectionListener3(this));

        // Replaces the GroupLayout set in initComponents, whose gaps only sized the empty panel
        // for pack.
        contentPanel.setLayout(new BorderLayout());
        contentPanel.add(fileChooser, CIELabColorConverter.j(""));

        progressBar.setVisible(false);
    }

    /**
     * Focusing the name field opts into a custom name: it ticks the box and enables editing, the
     * same state a click on the box gives.
     */
    void onNameFocused(FocusEvent event) {
        customNameBox.setSelected(true);
        nameField.setEditable(true);
    }

    public File getSelectedFile() {
        return selectedFile;
    }

    private void initComponents() {
        contentPanel = new JPanel();
        cancelButton = new JButton();
        saveButton = new JButton();
        customNameBox = new JCheckBox();
        nameField = new JTextField();
        progressBar = new JProgressBar();

        // Closing the window disposes it as onCancel does, also without calling listener.
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);

        GroupLayout contentPanelLayout = new GroupLayout(contentPanel);
        contentPanel.setLayout(contentPanelLayout);
        contentPanelLayout.setHorizontalGroup(
                contentPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGap(0, 658, Short.MAX_VALUE)
        );
        contentPanelLayout.setVerticalGroup(
                contentPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGap(0, 269, Short.MAX_VALUE)
        );

        cancelButton.setText(LocalizedText.getText(HeaderInfo2.decode("")));
        cancelButton.addActionListener(new MenuActionForwarder(this));

        saveButton.setText(LocalizedText.getText(CIELabColorConverter.j("")));
        // Starts disabled, and nothing in this class enables it.
        saveButton.setEnabled(false);
        saveButton.addActionListener(new SaveButtonListener2(this));

        customNameBox.setText(LocalizedText.getText(HeaderInfo2.decode("")));
        customNameBox.setRolloverIcon(LookAndFeelDefaults.fontKeyed16E);
        customNameBox.setRolloverSelectedIcon(LookAndFeelDefaults.fontKeyed16F);
        customNameBox.addActionListener(new CheckBoxListener(this));

        // Stays read-only until the box is ticked or the field gains focus.
        nameField.setEditable(false);
        nameField.addFocusListener(new NameFieldFocusListener(this));

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(layout.createSequentialGroup()
                                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                        .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                                                .addComponent(saveButton)
                                                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                                                .addComponent(cancelButton)
                                        )
                                        .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                                                .addGap(10, 10, 10)
                                                .addComponent(customNameBox)
                                                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                                                .addComponent(nameField, GroupLayout.DEFAULT_SIZE, 503, Short.MAX_VALUE)
                                        )
                                        .addGroup(layout.createSequentialGroup()
                                                .addContainerGap()
                                                .addComponent(progressBar, GroupLayout.DEFAULT_SIZE, 616, Short.MAX_VALUE)
                                        )
                                        .addGroup(layout.createSequentialGroup()
                                                .addContainerGap()
                                                .addComponent(contentPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                        )
                                )
                                .addContainerGap()
                        )
        );

        // Gives both buttons the same width.
        layout.linkSize(SwingConstants.HORIZONTAL, cancelButton, saveButton);

        layout.setVerticalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                                .addContainerGap()
                                .addComponent(contentPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                        .addComponent(nameField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(customNameBox)
                                )
                                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                                .addComponent(progressBar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                        .addComponent(cancelButton)
                                        .addComponent(saveButton)
                                )
                                .addContainerGap()
                        )
        );
        // Computes a preferred size from the layouts, which the constructor then overrides with
        // setSize.
        pack();
    }


}
