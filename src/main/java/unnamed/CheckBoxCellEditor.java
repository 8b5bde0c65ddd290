/*
 * Edits table cells with a centered checkbox that copies its font, background and border from the
 * cell's own renderer, so the cell being edited looks like the rendered one.
 */
package unnamed;

import java.awt.Component;
import java.awt.Font;

import javax.swing.DefaultCellEditor;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

public class CheckBoxCellEditor extends DefaultCellEditor {
    @Override
    public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column) {
        this.delegate.setValue(value);
        this.editorComponent.setFocusable(false);
        if (this.editorComponent instanceof JCheckBox) {
            // The renderer is asked with hasFocus true, so the border copied below is the one
            // drawn for a focused cell.
            TableCellRenderer dr = table.getCellRenderer(row, column);
            Component c = dr.getTableCellRendererComponent(table, value, isSelected, true, row, column);
            if (c != null) {
                ((JCheckBox) this.editorComponent).setHorizontalAlignment(0);
                ((JCheckBox) this.editorComponent).setVerticalAlignment(0);
                Font font = c.getFont();
                // deriveFont with a float changes only the size, taken from the shared UI scale,
                // so the renderer's family and style are kept.
                font = font.deriveFont(solvazo.UiScale.getInstance().labelFontSize());
                ((JCheckBox) this.editorComponent).setFont(font);
                this.editorComponent.setOpaque(true);
                this.editorComponent.setBackground(c.getBackground());
                if (c instanceof JComponent) {
                    this.editorComponent.setBorder(((JComponent) c).getBorder());
                }
            } else {
                // With no renderer component there is nothing to copy, so the checkbox stays
                // transparent and the table shows through.
                this.editorComponent.setOpaque(false);
            }
        }
        return this.editorComponent;
    }

    public CheckBoxCellEditor() {
        super(new JCheckBox());
    }
}
