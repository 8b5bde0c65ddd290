/*
 * A JButton with no painted border, no text, centred content, no focus painting and a font set to
 * UiScale's body size. Non-null hover text becomes the tooltip, and a PathActionListener is added
 * with the button and that text.
 */
package unnamed;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import solvazo.UiScale;

public class ToolbarButton extends JButton {
	public ToolbarButton() {
		this(null);
	}

	public ToolbarButton(String mouseHoverText) {
		super(null, null);
		setBorderPainted(false);
		setBorder(BorderFactory.createEmptyBorder());
		setText(null);
		if (mouseHoverText != null) {
			setToolTipText(mouseHoverText);
		}
		setHorizontalAlignment(JButton.CENTER);
		setFocusPainted(false);

		setFont(getFont().deriveFont(UiScale.getInstance().bodyFontSize()));

		addActionListener( new PathActionListener(this, mouseHoverText) );
	}

}
