/*
 * Tracks the mouse entering and leaving a component. Entering turns the folder tree's hover flag
 * on. Leaving turns it off, clears hoverItem and repaints the preview panel so it is drawn without
 * a hover item.
 */
package solvazo;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class HoverMouseAdapter extends MouseAdapter {

    final MainWindow owner;

    @Override
    public void mouseExited( MouseEvent e ) {
        owner.folderTree.setHover( false );
        owner.hoverItem = null;
        owner.previewPanel.repaint();
    }

    @Override
    public void mouseEntered( MouseEvent e ) {
        owner.folderTree.setHover( true );
    }

    HoverMouseAdapter( MainWindow window ) {
        super();
        owner = window;
    }
}
