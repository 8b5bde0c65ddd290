/*
 * Draws each cell with the base renderer, then sets pale cyan text, the formatted cell text, a
 * font derived at menu size, and a tooltip that repeats the text.
 */
package unnamed;

import java.awt.Component;
import java.awt.Font;

import javax.swing.JTable;

public class HighlightTableCellRenderer extends DarkTableCellRenderer {
    public HighlightTableCellRenderer() {
    }

    @Override
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
        super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
        setForeground(solvazo.Palette.paleCyan);
        setText(solvazo.MainWindow.formatCellText(getText()));
        setFont(labelFont);
        // Blank or whitespace-only text clears the tooltip, so no empty tooltip appears.
        if (getText() != null && getText().trim().length() == 0) {
            setToolTipText(null);
        } else {
            setToolTipText(getText());
        }
        return this;
    }

    /**
     * This field initializer runs after the superclass constructor, so getFont() returns the font
     * the base renderer has already set. It is restyled as plain at the scaled menu size.
     */
    public Font labelFont = getFont().deriveFont(Font.PLAIN, solvazo.UiScale.getInstance().menuFontSize());
}
