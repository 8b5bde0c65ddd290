/*
 * Clears the FileDropList's selection on every list selection event it receives, so no item stays
 * selected through this listener.
 */
package unnamed;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

public class SelectionClearListener implements ListSelectionListener
{
    public final FileDropList table;
    public SelectionClearListener(FileDropList _this){
        table = _this;
    }

    @Override
    public void valueChanged(ListSelectionEvent e){
        table.clearSelection();
    }
}
