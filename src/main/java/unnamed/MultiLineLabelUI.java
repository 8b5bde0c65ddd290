/*
 * Lays out and paints Swing label text split at newline characters, one line per font height.
 * layoutCL splits the text and resolves leading and trailing alignment against the component
 * orientation. It then sizes the text block from its widest line and places text and icon inside
 * the view rectangle. The paint methods set the color and draw each line below the previous one.
 * The last split is cached in lines and lastText, so a shared instance re-splits whenever the text
 * changes.
 */
package unnamed;

import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.util.Arrays;
import java.util.StringTokenizer;

import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;
import javax.swing.plaf.basic.BasicGraphicsUtils;
import javax.swing.plaf.basic.BasicLabelUI;

/**
 * Label UI that paints text containing line breaks on several lines.
 */
public class MultiLineLabelUI extends BasicLabelUI {
	static {
		// Assigns the inherited static labelUI field an instance of this class.
		labelUI = new MultiLineLabelUI();
	}

	public String[] lines;
	public String lastText;

	public static final int RIGHT = 4;
	public static final int LEFT = 2;
	public static final int CENTER = 0;
	public static final int TOP = 1;

	public static final int LEADING = 10;
	public static final int TRAILING = 11;

	public String[] splitLines(String text) {
		// Returns the cached array when the text equals the last one split, so callers share one
		// array object and must not modify it.
		if (text.equals(lastText)) {
			return lines;
		}
		lastText = text;

		int row = 1;
		int ind = -1;
		// Counts rows as newlines plus one, so "a\n\nb" gives three rows and a trailing newline
		// leaves an empty last row.
		while ((ind = text.indexOf('\n', ind + 1)) >= 0)
			row++;
		lines = new String[row];
		Arrays.fill(lines, "");
		int i = 0;
		// Returning delimiters lets consecutive newlines advance the index past empty lines, which
		// keep the empty string from Arrays.fill.
		StringTokenizer lineTokens = new StringTokenizer(text, "\n", true);
		while (lineTokens.hasMoreTokens()) {
			String token = lineTokens.nextToken();
			if (token.equals("\n")) {
				i++;
			} else {
				lines[i] = token;
			}
		}
		return lines;
	}

	public static Dimension computePreferredSize(FontMetrics fontMetrics, String[] lines) {
		int w = 0, h;
		int row = lines.length;
		for (int i = 0; i < row; i++) {
			w = Math.max(w, SwingUtilities.computeStringWidth(fontMetrics, lines[i]));
		}
		// Height is one font height per line, with no extra space between lines.
		h = fontMetrics.getHeight() * lines.length;
		return new Dimension(w, h);
	}

	public static String layoutTextForComponent(JComponent c, FontMetrics metrics, String[] lines, Icon icon, int verticalAlignment,
		int horizontalAlignment, int verticalTextPosition, int horizontalTextPosition, Rectangle viewR, Rectangle iconR,
		Rectangle textR, int iconTextGap) {
		boolean orientationIsLeftToRight = true;
		int hAlign = horizontalAlignment;
		int hTextPos = horizontalTextPosition;

		// A null component is treated as left-to-right.
		if ((c != null) && !(c.getComponentOrientation().isLeftToRight())) {
			orientationIsLeftToRight = false;
		}

		switch (horizontalAlignment) {
		case LEADING:
			hAlign = (orientationIsLeftToRight) ? LEFT : RIGHT;
			break;
		case TRAILING:
			hAlign = (orientationIsLeftToRight) ? RIGHT : LEFT;
			break;
		}

		switch (horizontalTextPosition) {
		case LEADING:
			hTextPos = (orientationIsLeftToRight) ? LEFT : RIGHT;
			break;
		case TRAILING:
			hTextPos = (orientationIsLeftToRight) ? RIGHT : LEFT;
			break;
		}

		return layoutTextCore(metrics, lines, icon, verticalAlignment, hAlign, verticalTextPosition, hTextPos, viewR, iconR, textR,
			iconTextGap);
	}

	public static String layoutTextCore(FontMetrics metrics, String[] lines, Icon icon, int verticalAlignment, int horizontalAlignment,
		int verticalTextPosition, int horizontalTextPosition, Rectangle viewR, Rectangle iconR, Rectangle textR, int iconTextGap) {
		if (icon != null) {
			iconR.width = icon.getIconWidth();
			iconR.height = icon.getIconHeight();
		} else {
			iconR.height = iconR.width = 0;
		}
		// Text counts as empty for null, no lines, or one null or empty line; then no gap is added
		// between icon and text.
		boolean textIsEmpty = (lines == null || lines.length == 0) ||
			(lines.length == 1 && (lines[0] == null || lines[0].equals("")));

		String clippedString = "";
		if (textIsEmpty) {
			textR.height = textR.width = 0;
		} else {
			Dimension d = computePreferredSize(metrics, lines);
			textR.width = d.width;
			textR.height = d.height;
		}

		// layout the text and icon
		int gap = (textIsEmpty || (icon == null)) ? 0 : iconTextGap;

		// Further adjust the bounds
		if (!textIsEmpty) {
			int maxWidth;
			if (horizontalTextPosition == CENTER) {
				maxWidth = viewR.width;
			} else {
				maxWidth = viewR.width - (iconR.width + gap);
			}
			// The ellipsis clip applies only to single-line text; multi-line text keeps its full
			// width even when wider than the view.
			if (textR.width > maxWidth && lines.length == 1) {
				String ellipsis = "...";
				int width = SwingUtilities.computeStringWidth(metrics, ellipsis);
				int i = 0;
				// Starts from the ellipsis width and adds characters until the total exceeds
				// maxWidth. With maxWidth 50, an ellipsis 12 wide and characters 10 wide, the
				// fourth character reaches 52 and stops the loop at i=3, keeping three characters
				// plus the ellipsis.
				for (; i < lines[0].length(); i++) {
					width += metrics.charWidth(lines[0].charAt(i));
					if (width > maxWidth) {
						break;
					}
				}
				clippedString = lines[0].substring(0, i) + ellipsis;
				textR.width = SwingUtilities.computeStringWidth(metrics, clippedString);
			}
		}
		// Positions text relative to the icon rectangle; the alignment step below then shifts both
		// rectangles by the same dx and dy.
		if (verticalTextPosition == TOP) {
			if (horizontalTextPosition != CENTER) {
				textR.y = 0;
			} else {
				textR.y = -(textR.height + gap);
			}
		} else if (verticalTextPosition == CENTER) {
			textR.y = (iconR.height / 2) - (textR.height / 2);
		} else {
			if (horizontalTextPosition != CENTER) {
				textR.y = iconR.height - textR.height;
			} else {
				textR.y = iconR.height + gap;
			}
		}
		if (horizontalTextPosition == LEFT) {
			textR.x = -(textR.width + gap);
		} else if (horizontalTextPosition == CENTER) {
			textR.x = (iconR.width / 2) - (textR.width / 2);
		} else {
			textR.x = iconR.width + gap;
		}

		// layout the text and icon
		// iconR and textR are calculated on the basis of bounds
		// of viewR. Because of that the
		// top left point of viewR becomes important.
		int labelWidth = Math.max(iconR.x + iconR.width, textR.x + textR.width) - Math.min(iconR.x, textR.x);
		int labelHeight = (Math.max(iconR.y + iconR.height, textR.y + textR.height) - Math.min(iconR.y, textR.y));
		int dy;
		int dx;

		// 调整text和icon的垂直位置
		if (verticalAlignment == TOP) {
			dy = viewR.y - Math.min(iconR.y, textR.y);
		} else if (verticalAlignment == CENTER) {
			dy = (viewR.y + (viewR.height / 2)) - ((Math.min(iconR.y, textR.y) + labelHeight / 2));
		} else { // 底部对齐
			dy = (viewR.y + viewR.height) - (Math.min(iconR.y, textR.y) + labelHeight);
		}

		// 调整text和icon的水平位置
		if (horizontalAlignment == LEFT) {
			dx = viewR.x - Math.min(iconR.x, textR.x);
		} else if (horizontalAlignment == RIGHT) {
			dx = (viewR.x + viewR.width) - (Math.min(iconR.x, textR.x) + labelWidth);
		} else { // 居中对齐
			dx = (viewR.x + (viewR.width / 2)) - ((Math.min(iconR.x, textR.x) + (labelWidth / 2)));
		}

		// 平移所有的bounding Rectangles
		textR.x += dx;
		textR.y += dy;

		iconR.x += dx;
		iconR.y += dy;

		// An empty result means no clipping happened, and layoutCL then returns the original text.
		return clippedString;
	}

	@Override
	public void paintDisabledText(JLabel l, Graphics g, String s, int textX, int textY) {
		int accChar = l.getDisplayedMnemonic();
		// Disabled text is painted in the label's background color.
		g.setColor(l.getBackground());
		paintText(g, s, accChar, textX, textY);
	}

	public void paintText(Graphics g, String s, int accChar, int textX, int textY) {
		// Text without newlines goes straight to BasicGraphicsUtils as in a plain label; with
		// newlines only the first line can show the mnemonic underline.
		if (s.indexOf('\n') == -1) {
			BasicGraphicsUtils.drawString(g, s, accChar, textX, textY);
		} else {
			String[] lines = splitLines(s);
			int inc = g.getFontMetrics().getHeight();
			BasicGraphicsUtils.drawString(g, lines[0], accChar, textX, textY);
			for (int i = 1; i < lines.length; i++) {
				// Each later line is drawn one font height lower, without a mnemonic.
				g.drawString(lines[i], textX, textY + inc * i);
			}
		}
	}

	@Override
	public void paintEnabledText(JLabel l, Graphics g, String s, int textX, int textY) {
		int accChar = l.getDisplayedMnemonic();

		g.setColor(l.getForeground());
		paintText(g, s, accChar, textX, textY);
	}

	@Override
	public String layoutCL(JLabel label, FontMetrics fontMetrics, String text, Icon icon, Rectangle viewR, Rectangle iconR, Rectangle textR) {
		// Null text is passed as a null array, which layoutTextCore treats as empty.
		String result = layoutTextForComponent(label, fontMetrics, text == null ? null : splitLines(text), icon, label.getVerticalAlignment(), label.getHorizontalAlignment(),
			label.getVerticalTextPosition(), label.getHorizontalTextPosition(), viewR, iconR, textR, label.getIconTextGap());
		if(result.equals("")) {
			return text;
		} else {
			return result;
		}
	}
}
