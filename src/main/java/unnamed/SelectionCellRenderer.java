/*
 * Renders each cell as a centred check box with no border. The table reuses this one component for
 * every cell, so each call sets its tick and colours again before returning it.
 */
package unnamed;

import java.awt.Component;

import javax.swing.JCheckBox;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.TableCellRenderer;

/**
 * Shows the selection column of the photo table as a check box.
 */
public class SelectionCellRenderer extends JCheckBox implements TableCellRenderer {

	public SelectionCellRenderer() {
		setHorizontalAlignment(SwingConstants.CENTER);
		setBorderPainted(false);
	}

	@Override
	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
		// Ticked for Boolean.TRUE or a string equal to "true" in any case, such as "TRUE"; null
		// and any other value leave it unticked.
		setSelected(Boolean.TRUE.equals(value) || (value instanceof String && Boolean.parseBoolean((String) value)));
		// Follows the table's selection colours so that the box matches the rest of a selected
		// row.
		setBackground(isSelected ? table.getSelectionBackground() : table.getBackground());
		setForeground(isSelected ? table.getSelectionForeground() : table.getForeground());
		return this;
	}
}
