/*
 * A JTree that hands mouse events accepted by TreeClickFilter.isTreeClick to handleTreeClick
 * instead of JTree's own processing, so JTree's mouse listeners never see those events.
 */
package unnamed;

import java.awt.event.MouseEvent;

import javax.swing.JTree;

public abstract class TreeClickHandler extends JTree
{
    @Override
    public void processMouseEvent(MouseEvent e)
    {
        if (TreeClickFilter.isTreeClick(e))
        {
            handleTreeClick(e);
        }
        else
        {
            super.processMouseEvent(e);
        }
    }

    public abstract void handleTreeClick(MouseEvent event);
}
