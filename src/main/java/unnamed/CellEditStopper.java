/*
 * Mouse listener that ends editing in its PopupNumberCellEditor whenever the mouse is pressed or
 * clicked.
 */
package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

public class CellEditStopper extends MouseAdapter {
    public final PopupNumberCellEditor editor;

    /**
     * A press and a click both end editing, so one ordinary click calls stopCellEditing twice.
     */
    @Override
    public void mousePressed(MouseEvent event) {
        editor.stopCellEditing();
    }

    @Override
    public void mouseClicked(MouseEvent event) {
        editor.stopCellEditing();
    }

    public CellEditStopper(PopupNumberCellEditor editor) {
        super();
        this.editor = editor;
    }
}
