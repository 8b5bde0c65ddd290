package unnamed;

import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.JCheckBox;

import solvazo.UiScale;

/** A check box bound to an action, with a tool tip and an icon for its disabled state. */
public class IconCheckBox extends JCheckBox implements ToggleItem {

	public IconCheckBox(final Action action, final String text, final Icon icon) {
		if (action != null) {
			setAction(action);
		}
		if (text != null) {
			setToolTipText(text);
		}
		if (icon != null) {
			setDisabledIcon(icon);
		}
		setFont(getFont().deriveFont(UiScale.getInstance().fontSize()));
	}
}
