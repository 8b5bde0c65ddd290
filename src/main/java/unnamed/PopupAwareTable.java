package unnamed;

import java.awt.event.MouseEvent;

import javax.swing.JTable;
import javax.swing.table.TableModel;

/**
 * A JTable extension that hands popup trigger events accepted by the click
 * filter to the subclass.
 */
public abstract class PopupAwareTable extends JTable {


    /**
     * Constructor.
     *
     * @param mod the data model to use.
     */
    public PopupAwareTable(TableModel mod) {
        super(mod);
    }

    /**
     * Provides the functionality for accepting mouse events. If a context sensitive menu is there, also this
     * action will be delegated to the subclass.
     *
     * @param evt the event to process.
     */
    @Override
    public void processMouseEvent(MouseEvent evt) {
        if (TreeClickFilter.accepts(evt)) {
            if (evt.isPopupTrigger()) {
                showPopup(evt);
            } else {
                evt.consume();
            }
        } else {
            super.processMouseEvent(evt);
        }
    }

    /**
     * Subclasses can react on event avoiding to pop up the standard menu.
     *
     * @param evt the MouseEvent to be reacted upon.
     */
    public abstract void showPopup(MouseEvent evt);

    /**
     * @return the selected rows as indexes of the model, whatever the view's sorting.
     */
    public int[] getSelectedPhotoRows() {
        int[] rows = getSelectedRows();
        for (int i = 0; i < rows.length; i++) {
            rows[i] = convertRowIndexToModel(rows[i]);
        }
        return rows;
    }


}
