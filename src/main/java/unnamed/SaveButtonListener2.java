package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Passes a click on the save button of a {@link FolderChooserDialog} to the dialog.
 */
public class SaveButtonListener2 implements ActionListener {

    public final FolderChooserDialog owner;

    public SaveButtonListener2(FolderChooserDialog owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        owner.onSave(e);
    }
}
