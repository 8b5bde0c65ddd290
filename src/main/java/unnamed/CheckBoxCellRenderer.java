/*
 * Draws a table cell as a panel that holds a label and a check box with 12-pixel scaled icons. The
 * label colour depends on the model column. The column the main window reports as active gets a
 * lighter, opaque background. The render method returns this same panel for every cell, so
 * anything set for one cell, such as the label colour, stays until a later cell changes it. The
 * check state lives only in the check box: select, deselect and toggle all go through setChecked.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.event.ItemListener;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.TableCellRenderer;

import solvazo.SolvaZoMain;
import solvazo.Palette;
import solvazo.PhotoTableModel;
import solvazo.photo.PreviewPhoto;

public class CheckBoxCellRenderer extends JPanel implements TableCellRenderer {

	public JCheckBox checkBox;
	public JMenuItem menuItem = new JMenuItem(ExifMetadataReader.decode(""));
	public JLabel label = new JLabel();
	public JPopupMenu popupMenu = new JPopupMenu(MedianCutQuantizer.decode(""));
	/**
	 * Controls whether toggle has any effect and, through refresh, whether the check box is shown
	 * and enabled.
	 */
	public boolean selectable;

	/**
	 * Both icons are loaded through UiScale and fitted to 12 pixels. This one is assigned in the
	 * static block below.
	 */
	public static final ImageIcon selectedIcon;
	public static final ImageIcon unselectedIcon =
			new ImageIcon(solvazo.UiScale.getInstance().loadImageFit(
			SolvaZoMain.class.getResource(MedianCutQuantizer.decode("")), 12));

	public void select() {
		setChecked(true);
	}

	static {
		selectedIcon = new ImageIcon(solvazo.UiScale.getInstance().loadImageFit(
				SolvaZoMain.class.getResource(ExifMetadataReader.decode("")), 12));
	}

	@Override
	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row,
			int column) {
		// The table argument is not used. The view column is mapped to a model column through the
		// main window's table, so columns that have been moved keep their colours.
		column = SolvaZoMain.mainWindow.getTable().convertColumnIndexToModel(column);
		// Only columns at or past extraColumnOffset get a tooltip, the PreviewPhoto field
		// description for the offset index.
		if (column >= PhotoTableModel.extraColumnOffset) {
			checkBox.setToolTipText(PreviewPhoto.getFieldDescription(column - PhotoTableModel.extraColumnOffset));
		}
		switch (column) {
		// Any model column without its own case takes the PreviewPhoto field colour for the column
		// minus extraColumnOffset.
		default :
			label.setForeground(PreviewPhoto.getFieldColor(column - PhotoTableModel.extraColumnOffset));
			break;
		// These columns set no colour, so the label keeps whatever colour the previously drawn
		// cell left on this shared panel.
		case 0 :
		case 1 :
		case 4 :
			break;
		case 2 :
			label.setForeground(Palette.periwinkle);
			break;
		case 3 :
			label.setForeground(Palette.violet);
			break;
		case 5 :
			label.setForeground(Palette.defaultText);
			break;
		case 6 :
			label.setForeground(Palette.skyBlue);
			break;
		case 7 :
			label.setForeground(Palette.pink);
			break;
		case 8 :
			label.setForeground(Palette.paleYellow);
			break;
		case 9 :
			label.setForeground(Palette.peach);
			break;
		case 10 :
			label.setForeground(Palette.red);
			break;
		case 11 :
			label.setForeground(Palette.violet);
			break;
		case 12 :
			label.setForeground(Palette.mintGreen);
			break;
		case 13 :
			label.setForeground(Palette.defaultText);
			break;
		case 14 :
			label.setForeground(Palette.defaultText);
			break;
		case 15 :
			label.setForeground(Palette.paleCyan);
			break;
		case 16 :
			label.setForeground(Color.LIGHT_GRAY);
			break;
		}
		// A null value throws here.
		label.setText(value.toString());
		// The active column is counted from the extra columns, so active column 0 matches model
		// column extraColumnOffset.
		if ((SolvaZoMain.mainWindow != null) && (column == SolvaZoMain.mainWindow.getActiveColumn() + PhotoTableModel.extraColumnOffset)) {
			setOpaque(true);
			setBackground(new Color(65, 65, 65));
		} else {
			setOpaque(false);
			setBackground(new Color(55, 55, 55));
		}
		return this;
	}

	/**
	 * Does nothing when the renderer is not selectable, so a disabled cell cannot be flipped this
	 * way.
	 */
	public void toggle() {
		if (selectable) {
			setChecked(!isChecked());
		}
	}

	public String getText() {
		return label.getText();
	}

	/**
	 * Shows the check box again as the renderer's selectable state says, and repaints it.
	 */
	public void refresh() {
		checkBox.setVisible(selectable);
		checkBox.setEnabled(selectable);
		repaint();
	}

	/**
	 * A disabled renderer hides and disables its check box. refresh later reapplies both from
	 * selectable.
	 */
	public CheckBoxCellRenderer(boolean enabled) {
		checkBox = new JCheckBox();
		checkBox.setIcon(unselectedIcon);
		checkBox.setSelectedIcon(selectedIcon);
		selectable = enabled;
		checkBox.setVisible(enabled);
		if (!enabled) {
			checkBox.setEnabled(false);
			checkBox.setSelected(false);
		}
		Font font = getFont();
		// The check box and the label both use the panel's font resized to the UiScale label size.
		checkBox.setFont(font.deriveFont(solvazo.UiScale.getInstance().labelFontSize()));
		checkBox.setHorizontalAlignment(SwingConstants.CENTER);
		checkBox.setVerticalAlignment(SwingConstants.TOP);
		checkBox.setHorizontalTextPosition(SwingConstants.CENTER);
		checkBox.setVerticalTextPosition(SwingConstants.TOP);
		// Every renderer starts checked, whatever the enabled flag.
		checkBox.setSelected(true);
		label.setFont(font.deriveFont(solvazo.UiScale.getInstance().labelFontSize()));
		label.setHorizontalAlignment(SwingConstants.CENTER);
		label.setVerticalAlignment(SwingConstants.TOP);
		label.setHorizontalTextPosition(SwingConstants.CENTER);
		label.setVerticalTextPosition(SwingConstants.TOP);
		label.setOpaque(false);
		setOpaque(true);
		setBackground(new Color(55, 55, 55));

		label.setBorder(BorderFactory.createEmptyBorder(2, 0, 0, 0));
		setLayout(new BorderLayout());
		add(label, MedianCutQuantizer.decode(""));
		add(checkBox, ExifMetadataReader.decode(""));
	}

	public boolean isChecked() {
		return checkBox.isSelected();
	}

	public void deselect() {
		setChecked(false);
	}

	public void setChecked(boolean s) {
		checkBox.setSelected(s);
	}

	public void addCheckListener(ItemListener l) {
		checkBox.addItemListener(l);
	}

	/**
	 * Gives the same answer as isChecked, so it reports the check box and not the table's row
	 * selection.
	 */
	public boolean isSelectedState() {
		return isChecked();
	}

}
