/*
 * Makes the table's selection follow the frame slider instead of the clicked row, and refreshes
 * the frame viewer after a release.
 */
package solvazo;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class TableMouseHandler extends MouseAdapter {
    final MainWindow owner;

    public void mouseReleased(MouseEvent e) {
        int sel = this.owner.frameSlider.getValue();

        // A multi-row selection is left alone on release; only a single or empty selection is
        // reset to the slider's row.
        if (this.owner.getTable().getSelectedRowCount() <= 1) {
            this.owner.getTable().getSelectionModel().setSelectionInterval(sel, sel);
        }
        
        this.owner.getFrameViewer().update(1);
    }

    public void mouseClicked(MouseEvent e) {
        int sel = this.owner.frameSlider.getValue();

        if (e.getClickCount() == 2) {
        }
        // A click always collapses the selection to the slider's row, double-click included.
        this.owner.getTable().getSelectionModel().setSelectionInterval(sel, sel);
    }

    TableMouseHandler(MainWindow owner) {
        this.owner = owner;
    }
}
