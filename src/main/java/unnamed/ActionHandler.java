/*
 * Shows a dialog whose scrolling list holds the given file names, with one button at the bottom
 * right that closes it. Both handle and handleAction dispose the dialog, and the window's close
 * box disposes it too. The size is fixed once, right after packing.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.UIManager;

/**
 * A dialog that lists the files of a sequence, titled with the sequence's name.
 */
public class ActionHandler extends JDialog {

    public ActionHandler(Frame owner, boolean modal, String[] fileNames, String title) {
        super(owner, title, modal);
        JList<String> list = new JList<String>(fileNames);
        JScrollPane scrollPane = new JScrollPane(list);
        scrollPane.setBorder(BorderFactory.createEmptyBorder(8, 8, 8, 8));
        // The label is the look and feel's OK text.
        JButton closeButton = new JButton(UIManager.getString("OptionPane.okButtonText"));
        closeButton.addActionListener(new ActionForwarder14(this));
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttons.add(closeButton);
        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(scrollPane, BorderLayout.CENTER);
        getContentPane().add(buttons, BorderLayout.SOUTH);
        // Pressing Enter in the dialog triggers this button.
        getRootPane().setDefaultButton(closeButton);
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        pack();
        // The width is at least 500 and the height stays between 300 and 600, so a packed 420 by
        // 700 becomes 500 by 600.
        setSize(Math.max(getWidth(), 500), Math.min(Math.max(getHeight(), 300), 600));
    }

    /** The list's button closes it. */
    public void handleAction(ActionEvent event) {
        dispose();
    }

    public void handle(ActionEvent event) {
        handleAction(event);
    }
}
