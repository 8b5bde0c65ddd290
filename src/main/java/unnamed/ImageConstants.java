/*
 * Fixed integer limits and defaults kept as static constants; the private constructor stops the
 * class from being instantiated.
 */
package unnamed;

public final class ImageConstants {

	public static final int MAX_LENGTH = 148;

	public static final int MIN_VALUE = 0x01;
	public static final int MAX_VALUE = 0xFF;

	private ImageConstants() {
		// enforces noninstantiability
	}

	public static final int CHANNEL_COUNT = 4;

	public static final int DEFAULT_SIZE = 100;

	public static final int DEFAULT_WIDTH = 78;
}
