/*
 * Fixed-size Swing button. The constructors optionally attach an Action and a tooltip, hide the
 * border and center the content. They pin the preferred, minimum and maximum size to WIDTH by
 * HEIGHT and derive the font size from UiScale.
 */
package unnamed;

import java.awt.Dimension;

import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.SwingConstants;

import solvazo.UiScale;

public class ActionButton extends JButton {
	
	public static final int WIDTH = 140;
	public static final int HEIGHT = 42;
	
	public ActionButton() {
		this(null,null);
	}
	
	public ActionButton(final Action action, final String text) {
		Dimension size = new Dimension(WIDTH, HEIGHT);
        if (action != null) {
            setAction(action);
        }

        if (text != null) {
            setToolTipText(text);
        }

        setBorderPainted(false);

        setHorizontalAlignment(SwingConstants.CENTER);
        setPreferredSize(size);
        // Setting all three sizes to the same value keeps layout managers from stretching or
        // shrinking the button.
        setMaximumSize(size);
        setMinimumSize(size);
        setFont(getFont().deriveFont(UiScale.getInstance().fontSize()));
	}
	
	public ActionButton(final Action action, final String text, final Icon icon) {
		this(action, text);
		// The icon is used only as the disabled icon; the enabled icon comes from the Action, if
		// any.
		setDisabledIcon(icon);
	}

}
