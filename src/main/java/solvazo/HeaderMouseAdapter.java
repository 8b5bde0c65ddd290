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
		MainWindow.clickedColumn = owner.getTable().columnAtPoint(e.getPoint());

		MainWindow.clickedColumn = owner.getTable().convertColumnIndexToModel(MainWindow.clickedColumn);

		if (TreeClickFilter.isRightClick(e)) {
			if (MainWindow.clickedColumn >= PhotoTableModel.extraColumnOffset + 4) {
				owner.headerPopup.show(e.getComponent(), e.getX(), e.getY());
			}
		} else {
			TableColumn tc = owner.getColumn(MainWindow.clickedColumn);

			if (tc != null) {
				CheckBoxCellRenderer cbCellRenderer = (CheckBoxCellRenderer) owner.getColumn(MainWindow.clickedColumn)
						.getHeaderRenderer();

				if (cbCellRenderer != null) {
					cbCellRenderer.toggle();
					((JTableHeader) e.getSource()).repaint();
				}
			} else {
				AppLogger.trace("Tablecolumn not found: " + MainWindow.clickedColumn);

			}
		}
	}

	HeaderMouseAdapter(MainWindow owner) {
		super();
		this.owner = owner;
	}
}
