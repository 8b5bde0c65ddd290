/*
 * Holds an immutable width and height; the constructor takes width before height.
 */
package unnamed;

public abstract class IntPairBase implements ShapeFactory {

	private final int height, width;

	public IntPairBase(final int width, final int height) {
		this.width = width;
		this.height = height;
	}

	public final int getHeight() {
		return height;
	}

	public final int getWidth() {
		return width;
	}

}
