/*
 * Asks the user for a folder name in a confirmation dialog and creates that folder inside the
 * directory the owner's destination chooser currently shows. On success the chooser's tree model
 * is refreshed and the new folder selected; when mkdir fails, an error dialog shows the attempted
 * path. The owner supplies both the dialog parent and destChooser, whose UI must be a
 * TreeFileChooserUI for the casts to succeed.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

import solvazo.LocalizedText;

public class CreateFolderAction implements ActionListener {

    public final ImportDialog owner;

    public CreateFolderAction(ImportDialog pOwner) {
        owner = pOwner;
    }

    @Override
    public void actionPerformed(ActionEvent pE) {
        JPanel p = new JPanel();
        p.setLayout(new BoxLayout(p, BoxLayout.Y_AXIS));
        p.setPreferredSize(new Dimension(350, 100));
        final JTextField t = new JTextField();
        t.setText("");
        // Limits the height to the preferred height so the vertical BoxLayout does not stretch the
        // field.
        t.setMaximumSize(new Dimension(Integer.MAX_VALUE, t.getPreferredSize().height));
        Box b = Box.createVerticalBox();
        b.add(t);
        b.add(Box.createVerticalStrut(5));
        JLabel l = new JLabel(LocalizedText.get(NullOutputStream.j("")) + "");
        p.add(l);
        p.add(Box.createVerticalStrut(10));
        p.add(b);
        p.add(Box.createVerticalStrut(10));
        t.addAncestorListener(new FocusOnAncestorListener());
        t.getDocument().addDocumentListener(new TextFieldColorizer(t));
        JPanel outer = new JPanel(new BorderLayout());
        outer.add(p, CropGeometry.xorDecode(""));
        // Any answer other than OK, including closing the window, returns without creating
        // anything.
        if (JOptionPane.showConfirmDialog(owner, outer, LocalizedText.get(NullOutputStream.j("")), JOptionPane.DEFAULT_OPTION) != JOptionPane.OK_OPTION)
            return;
        String name = t.getText();
        File newFolder = new File(((TreeFileChooserUI) owner.destChooser.getUI()).getCurrentFile() + File.separator + name);
        // mkdir creates a single level and returns false if the folder already exists or its
        // parent is missing, both of which lead to the error branch.
        if (newFolder.mkdir()) {
            ((TreeFileChooserUI) owner.destChooser.getUI()).refreshModel(newFolder);
            owner.destChooser.setSelectedFile(newFolder);
        }
        else {
            String message = LocalizedText.get(CropGeometry.xorDecode("")) + "\n" + newFolder.getPath();
            String title = LocalizedText.get(NullOutputStream.j(""));
            OptionDialogs.showMessage(owner, message, title, JOptionPane.ERROR_MESSAGE);
        }
    }
}
