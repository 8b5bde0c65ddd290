/*
 * Builds a dialog with two option checkboxes plus a confirm and a cancel button, all in one row
 * along the bottom, with texts taken from translated, decoded keys. initComponents creates and
 * lays out every component, and the constructor then adds an outer border to the content pane set
 * up there. onCancel hides the window and releases it.
 */
package unnamed;

import java.awt.Frame;
import java.awt.event.ActionEvent;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.LayoutStyle;

public class ConfirmDialog extends JDialog {
    private JButton confirmButton;
    private JCheckBox firstOptionBox;
    private JCheckBox secondOptionBox;
    private JButton cancelButton;

    final void onAction(ActionEvent event) {
    }

    private void initComponents() {
        this.confirmButton = new JButton();
        this.cancelButton = new JButton();
        this.firstOptionBox = new JCheckBox();
        this.secondOptionBox = new JCheckBox();

        // Value 2 is DISPOSE_ON_CLOSE, so closing from the title bar also frees the dialog.
        setDefaultCloseOperation(2);
        this.confirmButton.setText(solvazo.LocalizedText.translate(AbstractClusterer.decode("")));
        this.confirmButton.setToolTipText(solvazo.LocalizedText.translate(StreamPumper2.unscramble("")));
        // Confirm starts disabled, so it cannot fire until something enables it.
        this.confirmButton.setEnabled(false);
        this.confirmButton.addActionListener(new ConfirmButtonListener(this));
        this.cancelButton.setText(solvazo.LocalizedText.translate(AbstractClusterer.decode("")));
        this.cancelButton.addActionListener(new ActionForwarder12(this));
        this.firstOptionBox.setText(solvazo.LocalizedText.translate(StreamPumper2.unscramble("")));
        this.firstOptionBox.setRolloverIcon(solvazo.LookAndFeelDefaults.checkBoxRolloverIcon);
        this.firstOptionBox.setRolloverSelectedIcon(solvazo.LookAndFeelDefaults.fontKeyed16F);
        this.secondOptionBox.setText(solvazo.LocalizedText.translate(AbstractClusterer.decode("")));
        this.secondOptionBox.setRolloverIcon(solvazo.LookAndFeelDefaults.checkBoxRolloverIcon);
        this.secondOptionBox.setRolloverSelectedIcon(solvazo.LookAndFeelDefaults.fontKeyed16F);

        GroupLayout helper = new GroupLayout(getContentPane());
        getContentPane().setLayout(helper);
        // Left to right: second box, a fixed 134-pixel gap, first box, then a gap that can stretch
        // to 32767 and so pushes both buttons to the trailing edge.
        helper.setHorizontalGroup(helper.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(GroupLayout.Alignment.TRAILING, helper.createSequentialGroup().addContainerGap().addComponent(this.secondOptionBox).addGap(134, 134, 134).addComponent(this.firstOptionBox).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, -1, 32767).addComponent(this.confirmButton).addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED).addComponent(this.cancelButton).addContainerGap()));
        // A top gap of at least 262 pixels, growable to 32767, keeps the row at the bottom, and
        // all four controls share one baseline.
        helper.setVerticalGroup(helper.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(GroupLayout.Alignment.TRAILING, helper.createSequentialGroup().addContainerGap(262, 32767).addGroup(helper.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.cancelButton).addComponent(this.confirmButton).addComponent(this.secondOptionBox).addComponent(this.firstOptionBox)).addContainerGap()));

        // pack sizes the window to the preferred layout, so the 262-pixel top gap largely sets its
        // height.
        pack();
    }

    final void onCancel(ActionEvent event) {
        setVisible(false);
        dispose();
    }

    /**
     * The 5-pixel empty border is set after pack has run, so the window is not resized for it and
     * the border takes its space from the content.
     */
    public ConfirmDialog(Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
        ((JPanel) getContentPane()).setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
    }
}
