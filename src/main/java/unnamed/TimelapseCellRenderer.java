/*
 * Renders a table cell as a check box showing one of six shared shape icons, chosen from the mode
 * of the photo at that row in the main window. One renderer instance serves every cell, so its
 * icon, colours, tooltip and borders carry over between calls and are reset on each call that
 * reaches the icon step.
 */
package unnamed;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.Insets;

import javax.swing.Icon;
import javax.swing.JCheckBox;
import javax.swing.JTable;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.border.EmptyBorder;
import javax.swing.table.TableCellRenderer;

import solvazo.SolvaZoMain;
import solvazo.UiScale;

/**
 * Renders a table cell as a check box showing one of the shape icons.
 */
public class TimelapseCellRenderer extends JCheckBox implements TableCellRenderer {

    public Icon currentIcon = null;
    /**
     * Built once in the static block; ButtonShapeIcon i fills slot i, for 0 through 5.
     */
    public static final Icon[] icons = new ButtonShapeIcon[6];
    public Border focusBorder;
    public Border noFocusBorder;

    static {
        for (int i = 0; i < icons.length; i++) {
            icons[i] = new ButtonShapeIcon(i);
        }
    }

    public TimelapseCellRenderer() {
        super();
        currentIcon = icons[0];
        setOpaque(true);
        setHorizontalAlignment(CENTER);
        setVerticalAlignment(CENTER);
        Font font = getFont();
        // The font keeps its family and style and takes its size from the UI scale's menu font
        // size.
        Font smallerFont = font.deriveFont(UiScale.getInstance().menuFontSize());
        setFont(smallerFont);
    }


    public Component getTableCellRendererComponent(JTable table, Object value,
            boolean isSelected, boolean hasFocus, int row, int column) {
        // A null table, an empty photo list or a row at or past its end returns the component as
        // the previous call left it.
        if (table == null) {
            return this;
        }

        int count = SolvaZoMain.mainWindow.getPhotos().size();
        if (count != 0) {
            if (row >= SolvaZoMain.mainWindow.getPhotos().size()) {
                return this;
            }
        } else {
            return this;
        }

        // The photo's mode has to give 0 through 5 to index the icon array.
        int shapeIndex = Integer.valueOf(SolvaZoMain.mainWindow.getPhotos().get(row).getMode());
        currentIcon = icons[shapeIndex];

        // The same icon is set for every button state, so selection, rollover, press or disabling
        // never change the picture.
        setIcon(currentIcon);
        setSelectedIcon(currentIcon);
        setDisabledIcon(currentIcon);
        setRolloverIcon(currentIcon);
        setRolloverSelectedIcon(currentIcon);
        setPressedIcon(currentIcon);
        setDisabledSelectedIcon(currentIcon);

        switch (shapeIndex) {
            case 1:
                this.setToolTipText(UiStrings.decode(""));
                break;
            case 2:
                this.setToolTipText(Result4.decode(""));
                break;
            case 3:
                this.setToolTipText(UiStrings.decode(""));
                break;
            case 4:
                this.setToolTipText(Result4.decode(""));
                break;
            case 5:
                this.setToolTipText(UiStrings.decode(""));
                break;
            // Mode 0, or any mode without its own case, clears the tooltip.
            default:
                this.setToolTipText(null);
        }

        if (isSelected) {
            setForeground(table.getSelectionForeground());
            setBackground(table.getSelectionBackground());
        } else {
            setForeground(table.getForeground());
            // Unselected cells get a fixed dark gray background rather than the table's own
            // background.
            setBackground(Color.DARK_GRAY);
        }
        setEnabled(table.isEnabled());

        setComponentOrientation(table.getComponentOrientation());

        if (hasFocus) {
            // Looked up from UIManager once and then cached in the field.
            if (focusBorder == null) {
                focusBorder = UIManager.getBorder(Result4.decode(""));
            }
            setBorder(focusBorder);
        } else {
            // The empty border copies the focus border's insets, so cell content stays in place
            // when focus moves; if no focus border is found it stays null and the cell is left
            // with no border.
            if (noFocusBorder == null) {
                if (focusBorder == null) {
                    focusBorder = UIManager.getBorder(UiStrings.decode(""));
                }
                if (focusBorder != null) {
                    Insets insets = focusBorder.getBorderInsets(this);
                    noFocusBorder = new EmptyBorder(insets);
                }
            }
            setBorder(noFocusBorder);
        }

        // Checked only when the value is Boolean.TRUE; null or any other value leaves the box
        // unchecked.
        setSelected((value != null && Boolean.TRUE.equals(value)));

        return this;
    }

}
