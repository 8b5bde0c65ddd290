package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Passes a click on the custom-name box of a {@link FolderChooserDialog} to the dialog.
 */
public class CheckBoxListener implements ActionListener {

    public final FolderChooserDialog owner;

    public CheckBoxListener(FolderChooserDialog owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        owner.onCustomNameToggled(e);
    }
}
