/*
 * Draws each list cell as one shared, opaque label in a dark style, with a fixed icon, a localized
 * tooltip and, as its text, the first element of the owning FileDropList's model. Each call resets
 * every label property it uses, so the reused label carries nothing over from the previous cell,
 * and its colors and border follow whether the list is enabled.
 */
package unnamed;

import java.awt.Color;
import java.awt.Component;

import javax.swing.BorderFactory;
import javax.swing.DefaultListCellRenderer;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.SwingConstants;

import solvazo.SolvaZoMain;
import solvazo.LocalizedText;

public class CellRenderer extends DefaultListCellRenderer {

	public final FileDropList entry;
	
	private JLabel label = new JLabel();

	public CellRenderer(FileDropList entry) {
		super();
		this.entry = entry;
		// A JLabel is not opaque by default, and without this the background colors set on each
		// call would not be painted.
		label.setOpaque(true);
	}

	@Override
	public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
		label.setHorizontalTextPosition(SwingConstants.LEFT);

		label.setIcon(SolvaZoMain.mainWindow.icons.listIcon);
		label.setDisabledIcon(SolvaZoMain.mainWindow.icons.listIconDisabled);
		label.setText(entry.model.get(0).toString());
		label.setToolTipText(LocalizedText.get(TooltipStrings.decode((Object) "")));

		label.setEnabled(list.isEnabled());

		// Disabled lists get dimmer text and a darker fill; both branches pad the text 2 pixels
		// vertically and 9 horizontally inside a translucent line border.
		if (!list.isEnabled()) {
			label.setForeground(new Color(95,95,95, 255));
			label.setBackground(new Color(75,75,75, 255));
			label.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createLineBorder(new Color(40,40,40,170)), BorderFactory.createEmptyBorder(2,9,2,9)));
		} else {
			label.setForeground(Color.LIGHT_GRAY);
			label.setBackground(new Color(85,85,85, 255));
			label.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createLineBorder(new Color(30,30,30,170)), BorderFactory.createEmptyBorder(2,9,2,9)));
		}
		return label;
	}

}
