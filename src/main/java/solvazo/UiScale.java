/*
 * Lazily created singleton that derives font sizes from a probe label's font and a mutable scale
 * factor, and loads image resources resized by that factor. Every named size is a fixed multiple
 * of baseFontSize, so changing the scale shifts all sizes together.
 */
package solvazo;

import java.awt.image.BufferedImage;
import java.awt.image.BufferedImageOp;
import java.net.URL;

import javax.imageio.ImageIO;
import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.border.Border;

import unnamed.FilterConfig;
import unnamed.FilterHints;
import unnamed.ImageFilters;
import unnamed.ProbeText;

public class UiScale {
	private static UiScale instance = null;
	private float scale = 1.0f;
	private static final JLabel probeLabel = new JLabel(ProbeText.decode(""));

	public static UiScale getInstance() {
		if (instance == null)
			instance = new UiScale();
		return instance;
	}

	public float baseFontSize() {
		try {

			// When the platform check passes, the base is label size times scale. Otherwise it is
			// reduced further by 0.9, so a 12-point label at scale 1 gives 10.8.
			if (SolvaZoMain.isPlatformMatch()) {
				return probeLabel.getFont().getSize() * scale;
			}

			return probeLabel.getFont().getSize() * scale * 0.9f;

		} catch (Throwable t) {
			t.printStackTrace();
			// On any failure the stack trace is printed and the unreduced size is returned.
			return probeLabel.getFont().getSize() * scale;
		}
	}

	public float tinyFontSize() {
		return baseFontSize() * 0.5f;
	}

	public float labelFontSize() {
		return baseFontSize() * 0.8f;
	}

	public float smallFontSize() {
		return baseFontSize() * 0.75f;
	}

	public Border emptyBorder(int i) {

		return BorderFactory.createEmptyBorder(i, i, i, i);
	}

	public float bodyFontSize() {
		return baseFontSize() * 0.9f;
	}

	public float menuFontSize() {
		return bodyFontSize();
	}

	public float iconFontSize() {
		return baseFontSize() * 1.2f;
	}

	public float fontSize() {
		return baseFontSize();
	}

	public float largeFontSize() {
		return baseFontSize() * 1.4f;
	}

	public float headingFontSize() {
		return baseFontSize() * 1.6f;
	}

	/**
	 * scaleInteger, scaleFloat, scaleInt and scaleBy all return their first argument unchanged.
	 */
	public int scaleInteger(int size) {

		return size;
	}

	public float getScale() {
		return this.scale;
	}

	public void setScale(float scale) {
		this.scale = scale;
	}

	public float scaleFloat(float f) {
		return f;
	}

	public int scaleInt(int i, float magnitude) {
		return i;
	}

	public float scaleBy(float f, float scaleLimit) {
		return f;
	}

	public BufferedImage loadImage(URL resource) {
		// -1 means no target width, so no resize happens whatever the scale is.
		return loadImageFit(resource, -1);
	}

	public BufferedImage loadImageFit(URL resource, int s) {
		return loadScaledImage(resource, s, 1);
	}

	public BufferedImage loadScaledImage(URL resource, int s, float scaleLimit) {
		try {
			BufferedImage src;
			// Turns off ImageIO's disk cache so that reading uses memory only.
			ImageIO.setUseCache(false);
			src = ImageIO.read(resource);

			float scaled = 1;

			// scaled is source width over target width; a 200-pixel image with s=100 gives 2.
			if (s > -1)
				scaled = ((float) src.getWidth()) / ((float) s);

			// New width is width × (1 + (scale − 1) × scaleLimit) / scaled. With scale 1.5 and
			// scaleLimit 1, that 200-pixel image becomes 200 × 1.5 / 2 = 150. When scaled is 1,
			// the image is returned as read.
			if (scaled != 1)
				src = ImageFilters.resize(src,
						FilterConfig.RESIZE_METHOD,
						FilterHints.RESIZE_MODE,
						(int) ((float) src.getWidth() * (1 + (scale - 1) * scaleLimit) / scaled),
						(int) ((float) src.getHeight() * (1 + (scale - 1) * scaleLimit) / scaled),
						new BufferedImageOp[] { ImageFilters.RESIZE_OP });

			return src;

		} catch (Throwable t) {
			AppLogger.error("Could not load image resource: " + resource, t);

		}
		// Reached after a logged failure, for example a null resource, which makes ImageIO.read
		// throw.
		return null;
	}
}
