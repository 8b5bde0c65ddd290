package unnamed;

import java.util.ArrayList;
import java.util.List;

import javax.swing.table.DefaultTableColumnModel;
import javax.swing.table.TableColumn;

/**
 * The column model of the photo table: it keeps every column of the table, shown or hidden, so that
 * the columns the user hides can be shown again at their place.
 */
public class PhotoColumnModel extends DefaultTableColumnModel {

	private final List<TableColumn> allColumns = new ArrayList<>();

	@Override
	public void addColumn(TableColumn column) {
		allColumns.add(column);
		super.addColumn(column);
	}

	@Override
	public void removeColumn(TableColumn column) {
		allColumns.remove(column);
		super.removeColumn(column);
	}

	public void setColumnVisible(int modelIndex, boolean visible) {
		TableColumn column = getModelColumn(modelIndex);
		if (column != null) {
			setColumnVisible(column, visible);
		}
	}

	public void setColumnVisible(TableColumn column, boolean visible) {
		boolean shown = tableColumns.contains(column);
		if (visible && !shown) {
			super.addColumn(column);
			int target = 0;
			for (TableColumn other : allColumns) {
				if (other == column) {
					break;
				}
				if (tableColumns.contains(other)) {
					target++;
				}
			}
			moveColumn(getColumnCount() - 1, target);
		} else if (!visible && shown) {
			super.removeColumn(column);
		}
	}

	public boolean isColumnVisible(TableColumn column) {
		return tableColumns.contains(column);
	}

	/** The number of columns, only the shown ones or all of them. */
	public int getColumnCount(boolean onlyVisible) {
		return onlyVisible ? getColumnCount() : allColumns.size();
	}

	public int getVisibleCount(boolean onlyVisible) {
		return getColumnCount(onlyVisible);
	}

	/** The column, shown or hidden, that shows the given column of the table model. */
	public TableColumn getModelColumn(int modelIndex) {
		for (TableColumn column : allColumns) {
			if (column.getModelIndex() == modelIndex) {
				return column;
			}
		}
		return null;
	}
}
