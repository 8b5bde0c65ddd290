/*
 * Swing button fixed at 28 by 28 pixels, with its font scaled by UiScale and background, border
 * and rollover painting turned off, so only the icon or text shows.
 */
package unnamed;

import java.awt.Dimension;

import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.SwingConstants;

import solvazo.UiScale;

public class IconButton extends JButton {

    public IconButton() {
        this(null, null);
    }

    public IconButton(Action action, String toolTipText) {
        final Dimension iconButtonDimension = new Dimension(28, 28);

        // The action and tooltip are set only when non-null, which lets the no-argument
        // constructor reuse this constructor.
        if (action != null) {
            setAction(action);
        }

        if (toolTipText != null) {
            setToolTipText(toolTipText);
        }

        setHorizontalAlignment(SwingConstants.CENTER);
        setPreferredSize(iconButtonDimension);
        setMaximumSize(iconButtonDimension);
        setMinimumSize(iconButtonDimension);
        setFont(getFont().deriveFont(UiScale.getInstance().fontSize()));
        setOpaque(false);
        setContentAreaFilled(false);
        setBorderPainted(false);
        setRolloverEnabled(false);
    }
}
