package unnamed;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.ActionEvent;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;

import solvazo.LocalizedText;
import solvazo.LookAndFeelDefaults;
import solvazo.MainWindow;

public class ChoiceDialog
extends JDialog
{
    public ChoiceDialog(MainWindow solvazo, String selectedUsername, String messageText)
    {
        // initComponents must run first because it creates every widget the following lines touch;
        // setting text earlier would hit a null field.
        initComponents();
        // Replaces the size that pack() chose inside initComponents, so the dialog opens at 600 by
        // 250 pixels.
        setSize(new Dimension(600, 250));
        ((JPanel) this.getContentPane()).setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
        
        // Overwrites the translated placeholder text given to the label in initComponents.
        messageLabel.setText(messageText);
        
        // JDialog's no-argument constructor runs implicitly, so this window reference lives only
        // in the field and is not the dialog's AWT owner.
        owner = solvazo;

        // selectedUsername must not be null, since equals is called on it; a match preselects the
        // first option, anything else the second.
        if (selectedUsername.equals(Timestamped.decode("")))
        {
            this.optionOneRadio.setSelected(true);
        }
        else
        {
            this.optionTwoRadio.setSelected(true);
        }
    }
                     
    private void initComponents()
    {
        radioGroup = new ButtonGroup();
        optionOneRadio = new JRadioButton();
        optionTwoRadio = new JRadioButton();
        okButton = new JButton();
        cancelButton = new JButton();
        messageLabel = new JLabel();

        // Closing from the title bar disposes the dialog directly, without going through onCancel.
        setDefaultCloseOperation(
            JDialog.DISPOSE_ON_CLOSE);
        setTitle(LocalizedText.translate(com.drew.lang.con.j("")));

        // Both radios join one ButtonGroup, so selecting one clears the other.
        radioGroup.add(optionOneRadio);
        optionOneRadio.setText(LocalizedText.translate(Timestamped.decode("")));
        optionOneRadio.setRolloverEnabled(true);
        optionOneRadio.setRolloverIcon(LookAndFeelDefaults.fontKeyed16I);
        optionOneRadio.setRolloverSelectedIcon(LookAndFeelDefaults.fontKeyed16H);

        radioGroup.add(optionTwoRadio);
        optionTwoRadio.setText(LocalizedText.translate(com.drew.lang.con.j("")));
        optionTwoRadio.setRolloverEnabled(true);
        optionTwoRadio.setRolloverIcon(LookAndFeelDefaults.fontKeyed16I);
        optionTwoRadio.setRolloverSelectedIcon(LookAndFeelDefaults.fontKeyed16H);

        okButton.setText(LocalizedText.translate(Timestamped.decode("")));
        okButton.addActionListener(new ForwardingActionListener2(this));

        cancelButton.setText(LocalizedText.translate(com.drew.lang.con.j("")));
        cancelButton.addActionListener(new ActionForwarder6(this));

        messageLabel.setText(LocalizedText.translate(Timestamped.decode("")));

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        // Horizontally, a gap that can shrink to 0 and grow without limit, preferring 325, pushes
        // Cancel and OK to the trailing edge, while the radios and label line up on the leading
        // edge.
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                        .addGap(0, 325, Short.MAX_VALUE)
                        .addComponent(cancelButton)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                        .addComponent(okButton))
                    .addComponent(optionOneRadio)
                    .addComponent(optionTwoRadio)
                    .addComponent(messageLabel))
                .addContainerGap())
        );

        // Gives OK and Cancel the same width, that of the wider one.
        layout.linkSize(SwingConstants.HORIZONTAL, new Component[] {okButton, cancelButton});

        // Vertically, a fixed 18-pixel gap separates the label from the radios, and a stretchable
        // gap preferring 38 pixels keeps the baseline-aligned buttons at the bottom as the dialog
        // grows.
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(messageLabel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(18, 18, 18)
                .addComponent(optionOneRadio, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(optionTwoRadio, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 38, Short.MAX_VALUE)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(okButton)
                    .addComponent(cancelButton))
                .addContainerGap())
        );

        pack();
    }

    /**
     * Hides the dialog, then disposes it to release its native window resources.
     */
    final void onCancel(ActionEvent event)
    {
        this.setVisible(false);
        this.dispose();
    }

    final void onOk(ActionEvent event)
    {
        this.setVisible(false);
        this.dispose();
    }

    public MainWindow owner;

    private JButton cancelButton;
    private JLabel messageLabel;
    private JRadioButton optionOneRadio;
    private JRadioButton optionTwoRadio;
    private ButtonGroup radioGroup;
    private JButton okButton;
}
