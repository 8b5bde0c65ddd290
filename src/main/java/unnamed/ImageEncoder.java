package unnamed;

import java.awt.image.BufferedImage;
import java.io.IOException;

/**
 * A superclass for image encoders.
 */
public abstract class ImageEncoder {

    /**
     * Writes an image.
     * @param diagram the image to write
     * @param palette the color scheme
     * @param top the top border position
     * @param left the left border position
     * @throws ValidationException if the image cannot be written
     * @throws IOException if writing fails
     */
    public abstract void write(final BufferedImage diagram,
			final int[] palette, final int top, final int left) throws ValidationException, IOException;
    /**
	 * Constructs an <code>ImageEncoder</code> from all required data.
     * @param colorModel index
     * @param palette color scheme
     * @param left left border position
     * @param top top border position
     * @param colorDepth the color depth per pixel
     */
	public ImageEncoder(int colorModel, int[] palette, int left, int top,
			int colorDepth) {
		this.colorModel = colorModel;
		this.palette = palette;
		this.left = left;
		this.top = top;
		this.depth = colorDepth;
	}

    /**
     * Completes the encoding; does nothing by default.
     * @throws ValidationException if completing fails
     * @throws IOException if writing fails
     */
    public void finish() throws ValidationException, IOException {

    }

	/**
     * the color model index
     */
	public final int colorModel;
    /**
     * the color scheme
     */
	public final int[] palette;
	/**
	 * the left border
	 */
	public final int left;
	/**
	 * the top border
	 */
	public final int top;
	/**
	 * the color depth per pixel
	 */
	public final int depth;
	public static String unmaskString(Object in) {
		Object value = in;
		int unusedKey = 4 << 3 ^ 1;
		String s;
		int length = (s = (String) value).length();
		char[] c = new char[length];
		int secondKey = 5 << 3 ^ 1;
		int index;
		int next = index = length - 1;
		int firstKey = 3 << 3 ^ 3;
		// XOR the characters from the end, alternating between the two keys
		for (; next >= 0; next = index) {
			int current = index;
			char ch = s.charAt(current);
			index--;
			c[current] = (char) (ch ^ firstKey);
			if (index < 0) {
				break;
			}
			int paired = index;
			index--;
			c[paired] = (char) (s.charAt(paired) ^ secondKey);
		}
		return new String(c);
	}

}
