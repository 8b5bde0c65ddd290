/*
 * Holds an immutable integer rectangle built from an origin plus two x offsets and two y offsets.
 */
package unnamed;

/**
 *  An axis-aligned rectangle specified with integers.
 */
public class IntRect {

	private final int minX;
	private final int maxX;
	private final int minY;
	private final int maxY;

	public IntRect(int x, int y, int ix, int ix2, int iy, int iy2) {
		// Offsets may come in either order, so x = 10 with offsets 5 and -2 gives minX 8 and maxX
		// 15.
		minX = x + Math.min(ix, ix2);
		maxX = x + Math.max(ix, ix2);
		minY = y + Math.min(iy, iy2);
		maxY = y + Math.max(iy, iy2);
	}

	public int getMaxX() {
		return maxX;
	}

	public int getMaxY() {
		return maxY;
	}

	public int getMinY() {
		return minY;
	}

	public int getMinX() {
		return minX;
	}

}
