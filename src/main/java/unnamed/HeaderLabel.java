/*
 * Centered bold header label on an opaque dull-red background with a 1-pixel dark border; its font
 * size comes from UiScale.
 */
package unnamed;

import java.awt.Color;
import java.awt.Font;

import javax.swing.BorderFactory;
import javax.swing.JLabel;

import solvazo.Palette;
import solvazo.UiScale;

public class HeaderLabel extends JLabel {
	public HeaderLabel(String text) {
		super(text);
		Font font = this.getFont().deriveFont(Font.BOLD, UiScale.getInstance().labelFontSize());
		this.setForeground(new Color(50, 50, 50));
		this.setFont(font);
		this.setBorder(BorderFactory.createLineBorder(new Color(70, 70, 70), 1));
		// JLabel is transparent by default, so without this the background color would never be
		// painted.
		this.setOpaque(true);
		this.setBackground(Palette.dullRed);
		this.setHorizontalAlignment(JLabel.CENTER);
	}
}
