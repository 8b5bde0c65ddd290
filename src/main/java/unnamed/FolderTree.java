package unnamed;

import java.awt.event.MouseEvent;

/**
 * The folder tree of a tree file chooser: right clicks open the chooser's popup menu.
 */
public class FolderTree extends TreeClickHandler
{
    private final TreeFileChooserUI ui;

    public FolderTree(TreeFileChooserUI ui)
    {
        this.ui = ui;
    }

    @Override
    public void handleTreeClick(MouseEvent event)
    {
        ui.showPopup(event);
    }
}
