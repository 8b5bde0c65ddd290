/*
 * Small grey Swing label with 5-pixel padding, centred text, size bounds from 55×25 to 65×40 and a
 * scaled small font, plus a TooltipClickHandler mouse listener.
 */
package unnamed;

import java.awt.Color;
import java.awt.Dimension;

import javax.swing.BorderFactory;
import javax.swing.JLabel;

import solvazo.UiScale;

public class StyledLabel extends JLabel {
    public StyledLabel(String text) {
        // A null tooltip leaves the tooltip switched off.
        this(text, null);
    }

    public StyledLabel(final String s, final String tooltipText) {
        super(s);
        setToolTipText(tooltipText);
        setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
        setVerticalTextPosition(CENTER);
        setHorizontalTextPosition(CENTER);
        setMaximumSize(new Dimension(65, 40));
        setMinimumSize(new Dimension(55, 25));
        setForeground(new Color(150, 150, 150));
        setFont(getFont().deriveFont(UiScale.getInstance().smallFontSize()));
        addMouseListener(new TooltipClickHandler(this));
    }
}
