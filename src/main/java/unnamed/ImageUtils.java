/*
 * Image helpers that read a file through the first ImageIO reader able to decode it, optionally
 * subsampled toward a target size. They record the full pixel size in imageSize and apply rotation
 * and horizontal mirroring from an orientation code. A string helper XORs characters with two
 * alternating keys.
 */
package unnamed;

import com.twelvemonkeys.imageio.plugins.tiff.TIFFImageReader;

import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.Iterator;

import javax.imageio.ImageIO;
import javax.imageio.ImageReadParam;
import javax.imageio.ImageReader;
import javax.imageio.stream.ImageInputStream;

public class ImageUtils {
	public Dimension imageSize = null;

	public static BufferedImage rotate(BufferedImage src, double angle, boolean mirror) {
		double radians = Math.toRadians(angle);

		double sin = Math.abs(Math.sin(radians)), cos = Math.abs(Math.cos(radians));
		int w = src.getWidth(), h = src.getHeight();
		// The bounding box of the rotated image; for w=100, h=50 and 90 degrees, |cos| is close to
		// 0 and |sin| is 1, giving 50 by 100.
		int neww = (int) Math.floor(w * cos + h * sin), newh = (int) Math.floor(h * cos + w * sin);

		BufferedImage result = new BufferedImage(neww, newh, src.getType());
		Graphics2D g = result.createGraphics();

		g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BICUBIC);

		// Moves the source's origin so its centre lands on the new canvas centre; the rotation
		// then turns about that centre.
		g.translate((neww - w) / 2.0, (newh - h) / 2.0);
		g.rotate(radians, w / 2.0, h / 2.0);

		// HORIZONTAL_FLIP: mirror
		if (mirror) {
			// Flips x and shifts back by w, so the mirrored image covers the same area; in the
			// transform chain the flip acts on the image before the rotation.
			g.scale(-1.0, 1.0);
			g.translate(-w, 0);
		}

		g.drawImage(src, 0, 0, null);
		g.dispose();

		return result;
	}

	public BufferedImage readImage(File input) throws IOException {
		// A target of -1 by -1 fails the size test in readScaled, so the full image is read.
		return readScaled(input, -1, -1, true);
	}

	public static String transformString(Object obj) {
		// Any non-String argument throws ClassCastException.
		String text = (String) obj;
		int ignoredKey = 3 << 3 ^ 1;
		int len = text.length();
		char[] result = new char[len];
		int evenKey = 5;
		int pos = len - 1;
		int oddKey = (3 ^ 5) << 4 ^ 1;
		// walks from the end, alternating the two keys
		while (pos >= 0) {
			// Works from the last index down: the last character uses oddKey, the one before it
			// evenKey, and so on. Because XOR undoes itself, a second call on the result gives
			// back the input.
			result[pos] = (char) (text.charAt(pos) ^ oddKey);
			pos--;
			if (pos < 0) {
				break;
			}
			result[pos] = (char) (text.charAt(pos) ^ evenKey);
			pos--;
		}
		return new String(result);
	}

	public BufferedImage readScaled(File input, int texth, int leng, boolean left) throws IOException {
		// Turns off ImageIO's disk cache, so streams are buffered in memory rather than in
		// temporary files.
		ImageIO.setUseCache(false);
		BufferedImage original = null;
		final ImageInputStream stream = ImageIO.createImageInputStream(input);
		if (stream != null) {
			try {
				final Iterator<ImageReader> list = ImageIO.getImageReaders(stream);
				int width = 0, height = 0;
				while (list.hasNext()) {
					final ImageReader reader = list.next();
					// Readers are skipped when their lower-cased format name starts with the given
					// prefix, unless they are TIFFImageReader instances.
					if (!reader.getFormatName().toLowerCase().startsWith(com.drew.metadata.aUx.j(""))
							|| reader instanceof TIFFImageReader) {
						reader.setInput(stream);
						final ImageReadParam param = new ImageReadParam();
						width = reader.getWidth(reader.getMinIndex());
						height = reader.getHeight(reader.getMinIndex());
						// Set before the read is tried, so it records the last reader's size even
						// when reading fails or returns null.
						imageSize = new Dimension(width, height);
						try {
							if (texth > 0 && leng > 0 && (width != texth || height != leng)) {
								if (left) {
									// Floor ratio, at least 1: width 1000 and target 300 give a
									// step of 3, so the result can be larger than the target.
									param.setSourceSubsampling(Math.max(1, width / texth), Math.max(1, height / leng), 0, 0);
								} else {
									// Ratio plus one: width 1000 and target 300 give a step of 4,
									// so the result is at most the target.
									param.setSourceSubsampling(width / texth + 1, height / leng + 1, 0, 0);
								}
								original = reader.read(0, param);
							} else {
								original = reader.read(0);
							}
							// Stops at the first successful read; an exception from a reader is
							// swallowed and the next reader is tried.
							break;
						} catch (Exception exception) {
							// try the next reader
						} finally {
							// Each reader that was given the stream is disposed, whether or not
							// its read succeeded.
							reader.dispose();
						}
					}
				}
			} finally {
				if (stream != null) {
					stream.close();
				}
			}
		}
		// Null when no stream could be created or no reader produced an image.
		return original;
	}

	public static BufferedImage orient(final BufferedImage image, int orientation) {

		// Codes outside 2 to 8 return the same image instance without drawing.
		if (orientation > 1 && orientation <= 8) {

			int angle = 0;

			boolean mirror = false;

			switch (orientation) {
			case 1:
				angle = 0;
				mirror = false;
				break;
			case 2:
				angle = 0;
				mirror = true;
				break;
			case 3:
				angle = 180;
				mirror = false;
				break;
			case 4:
				angle = 180;
				mirror = true;
				break;
			case 5:
				angle = 270;
				mirror = true;
				break;
			case 6:
				angle = 90;
				mirror = false;
				break;
			case 7:
				angle = 90;
				mirror = true;
				break;
			case 8:
				angle = 270;
				mirror = false;
				break;

			default:
				angle = 0;
				mirror = false;
				break;
			}

			return rotate(image, angle, mirror);
		}

		return image;
	}

	public Dimension getImageSize() {
		return imageSize;
	}
}
