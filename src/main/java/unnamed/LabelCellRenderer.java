/*
 * Renders table cells as one reused label. Row -1 is the header: italic header font, gray text and
 * no background. Body rows use the cell font and paint the darker gray background only when
 * selected.
 */
package unnamed;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.TableCellRenderer;

import solvazo.SolvaZoMain;
import solvazo.Palette;

public class LabelCellRenderer extends JLabel implements TableCellRenderer {

	public LabelCellRenderer() {}

	@Override
	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row,
			int column) {
		if (row == -1) {
			setFont(SolvaZoMain.mainWindow.headerFont.deriveFont(Font.ITALIC));
			setForeground(new Color(180, 180, 180));
			setOpaque(false);
		} else {
			setFont(SolvaZoMain.mainWindow.cellFont);
			setForeground(Palette.lightGray);
			setOpaque(isSelected);
			setBackground(new Color(80, 80, 80));
		}
		// A null value throws here.
		setText(value.toString());
		// The first column is left-aligned and all the others are centered.
		if (column > 0) {
			setHorizontalAlignment(SwingConstants.CENTER);
		} else {
			setHorizontalAlignment(SwingConstants.LEFT);
		}
		return this;
	}

}
