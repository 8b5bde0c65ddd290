/*
 * Shows each list entry in the font it names, so the list works as a font picker.
 */
package solvazo;

import java.awt.Component;
import java.awt.Font;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JLabel;
import javax.swing.JList;

class FontCellRenderer extends DefaultListCellRenderer {
    final MainWindow owner;

    public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
        JLabel label = (JLabel) super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
        // Each value must be a String font family name; a new Font at the small UI size is built
        // on every render call.
        Font font = new Font((String) value, Font.PLAIN, (int) UiScale.getInstance().smallFontSize());
        label.setFont(font);
        return label;
    }

    FontCellRenderer(MainWindow owner) {
        this.owner = owner;
    }
}
