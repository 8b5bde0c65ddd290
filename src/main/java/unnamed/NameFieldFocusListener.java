package unnamed;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * Selects the custom name of a {@link FolderChooserDialog} when its name field gets the focus.
 */
public class NameFieldFocusListener extends FocusAdapter {

    public final FolderChooserDialog owner;

    public NameFieldFocusListener(FolderChooserDialog owner) {
        this.owner = owner;
    }

    @Override
    public void focusGained(FocusEvent e) {
        owner.onNameFocused(e);
    }
}
