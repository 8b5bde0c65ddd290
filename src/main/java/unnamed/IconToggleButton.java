package unnamed;

import java.awt.Dimension;

import javax.swing.Action;
import javax.swing.ImageIcon;
import javax.swing.JToggleButton;
import javax.swing.SwingConstants;

import solvazo.UiScale;

/**
 * Borderless 28x28 toggle button.
 */
public class IconToggleButton extends JToggleButton {

	/**
	 * Constructor
	 */
	public IconToggleButton() {
		this(null, null, null, null);
	}
	
	/**
	 * Constructor
	 * 
	 * @param action the button action
	 * @param tooltip the tooltip text
	 */
	public IconToggleButton(Action action, String tooltip) {
		this(action, tooltip, null, null);
	}
	
	/**
	 * Constructor
	 * 
	 * @param tooltip the tooltip text
	 * @param icon the icon
	 * @param selectedIcon the icon when selected
	 */
	public IconToggleButton(String tooltip, ImageIcon icon,
			ImageIcon selectedIcon) {
		this(null, tooltip, icon, selectedIcon);
	}

	/**
	 * Constructor
	 * 
	 * @param action the button action
	 * @param tooltip the tooltip text
	 * @param icon the icon
	 * @param selectedIcon the icon when selected
	 */
	public IconToggleButton(Action action, String tooltip, ImageIcon icon,
			ImageIcon selectedIcon) {
		super();

		Dimension buttonSize = new Dimension(28, 28);
		if (action != null) {
			setAction(action);
		}
		if (tooltip != null) {
			setToolTipText(tooltip);
		}
		if (icon != null) {
			setIcon(icon);
		}
		if (selectedIcon != null) {
			setSelectedIcon(selectedIcon);
		}
		this.setHorizontalAlignment(SwingConstants.CENTER);										

		setPreferredSize(buttonSize);
		setMaximumSize(buttonSize);			
		setMinimumSize(buttonSize);

		setFont(getFont().deriveFont(UiScale.getInstance().fontSize()));

		setOpaque(false);
		setContentAreaFilled(false);
		setBorderPainted(false);
		setRolloverEnabled(false);
	}
}
