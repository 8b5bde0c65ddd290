package solvazo;

import javax.swing.JTable;

/**
 * The table of background tasks below the photo table: the running task and the queued ones,
 * each drawn with its progress bar by a ProgressCellRenderer.
 */
class PhotoListTable extends JTable {

    PhotoListTable(TaskListModel model) {
        super(model);
        setDefaultRenderer(Object.class, new ProgressCellRenderer(this));
    }
}
