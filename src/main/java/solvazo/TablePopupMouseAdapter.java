/*
 * A table that, on a popup request, first makes sure the row under the pointer is selected and
 * then shows the window's table popup menu at the pointer.
 */
package solvazo;

import java.awt.event.MouseEvent;

import javax.swing.table.TableModel;

import unnamed.PopupAwareTable;

class TablePopupMouseAdapter extends PopupAwareTable {
    final MainWindow owner;

    @Override
    public void showPopup(MouseEvent e) {
        int row = this.owner.getTable().rowAtPoint(e.getPoint());
        // A row already in the selection keeps the whole selection, so a right-click inside a
        // multi-selection acts on all of it.
        if (!this.owner.getTable().getSelectionModel().isSelectedIndex(row)) {
            this.owner.getTable().changeSelection(row, row, false, false);
        }

        if (e.isPopupTrigger()) {
            this.owner.tablePopupMenu.pack();
            this.owner.tablePopupMenu.show(this, e.getX(), e.getY());
        }

        // The event is consumed whether or not it was a popup trigger.
        e.consume();
    }

    TablePopupMouseAdapter(MainWindow owner, TableModel model) {
        super(model);
        this.owner = owner;
    }
}
