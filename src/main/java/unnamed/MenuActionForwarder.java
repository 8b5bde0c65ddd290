/*
 * Swing listener that hands every action event to its FolderChooserDialog's onCancel, so the
 * dialog keeps the cancel handling.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class MenuActionForwarder implements ActionListener {

    @Override
    public void actionPerformed(ActionEvent evt) {
        owner.onCancel(evt);
    }

    public final FolderChooserDialog owner;

    public MenuActionForwarder(FolderChooserDialog dialog) {
        this.owner = dialog;
    }
}
