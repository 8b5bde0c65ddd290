/*
 * Handles mouse presses on the table header and stores the pressed column in the shared static
 * MainWindow.currentColumn. A right-click opens the header popup. Any other press toggles the
 * column's checkbox header renderer.
 */
package solvazo;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumn;

import unnamed.CheckBoxCellRenderer;
import unnamed.TreeClickFilter;

class HeaderMouseAdapter extends MouseAdapter {
	final MainWindow owner;

	public void mousePressed(MouseEvent e) {
		MainWindow.currentColumn = owner.getTable().columnAtPoint(e.getPoint());

		// Converting from view to model index keeps the stored column correct after columns are
		// reordered.
		MainWindow.currentColumn = owner.getTable().convertColumnIndexToModel(MainWindow.currentColumn);

		if (TreeClickFilter.isRightClick(e)) {
			// Only columns at or past extraColumnOffset + 4 get the popup; with an offset of 3,
			// that means model columns 7 and above.
			if (MainWindow.currentColumn >= PhotoTableModel.extraColumnOffset + 4) {
				owner.headerPopup.show(e.getComponent(), e.getX(), e.getY());
			}
		} else {
			TableColumn tc = owner.getColumn(MainWindow.currentColumn);

			if (tc != null) {
				CheckBoxCellRenderer cbCellRenderer = (CheckBoxCellRenderer) owner.getColumn(MainWindow.currentColumn)
						.getHeaderRenderer();

				if (cbCellRenderer != null) {
					cbCellRenderer.toggle();
					((JTableHeader) e.getSource()).repaint();
				}
			} else {
				// No column found, for example a press outside every column, is only traced.
				AppLogger.trace("Tablecolumn not found: " + MainWindow.currentColumn);

			}
		}
	}

	HeaderMouseAdapter(MainWindow owner) {
		super();
		this.owner = owner;
	}
}
