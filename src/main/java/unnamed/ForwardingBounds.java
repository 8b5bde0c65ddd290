/*
 * Wraps another Bounds and passes each query and tile move straight through to it. The two
 * tile-moving calls, nextTile and setTile, also read the tile index back afterwards and store it
 * in settledAt. The class is abstract, so only subclasses are created.
 */
package unnamed;

import java.awt.Point;

public abstract class ForwardingBounds implements Bounds {

	public int getNomTileWidth() {
		return delegate.getNomTileWidth();
	}

	/**
	 * Public and not final, so it can be replaced after construction; settledAt is not recomputed
	 * when that happens.
	 */
	public Bounds delegate;
	public ForwardingBounds(Bounds delegate) {
		this.delegate = delegate;
	}
	public int getNomTileHeight() {
		return delegate.getNomTileHeight();
	}

	public int getTileWidth(int index) {
		return delegate.getTileWidth(index);
	}

	public int getTileHeight(int index) {
		return delegate.getTileHeight(index);
	}

	public int getTilePartULX() {
		return delegate.getTilePartULX();
	}

	public int getCompSubsX(int index) {
		return delegate.getCompSubsX(index);
	}

	public int getCompSubsY(int index) {
		return delegate.getCompSubsY(index);
	}

	public int getCompImgWidth(int x, int y) {
		return delegate.getCompImgWidth(x, y);
	}

	public int getTileIdx() {
		return delegate.getTileIdx();
	}

	public int getCompImgHeight(int x, int y) {
		return delegate.getCompImgHeight(x, y);
	}

	public int getTilePartULY() {
		return delegate.getTilePartULY();
	}

	public int getTileCompWidth(int x, int y, int z) {
		return delegate.getTileCompWidth(x, y, z);
	}

	public void nextTile() {
		delegate.nextTile();
		// Read back through getTileIdx after the delegate has moved, so a subclass that overrides
		// getTileIdx also changes the recorded value.
		this.settledAt = getTileIdx();
	}

	public int getResULX(int x, int y) {
		return delegate.getResULX(x, y);
	}

	/**
	 * Starts at 0, and within this class it changes only in nextTile and setTile. A tile change
	 * made directly on the delegate leaves it unchanged.
	 */
	public int settledAt = 0;

	public Point getTile(final Point point) {
		return delegate.getTile(point);
	}

	public int getNumComps() {
		return delegate.getNumComps();
	}

	public Point getNumTiles(final Point point) {
		return delegate.getNumTiles(point);
	}

	public int getImgWidth(int index) {
		return delegate.getImgWidth(index);
	}

	public int getImgHeight(int index) {
		return delegate.getImgHeight(index);
	}

	public void setTile(int width, int height) {
		delegate.setTile(width, height);
		// Same bookkeeping as nextTile: the delegate moves first, then the index is recorded.
		settledAt = getTileIdx();
	}

	public int getImgULX(int index) {
		return delegate.getImgULX(index);
	}

	public int getResULY(int x, int y) {
		return delegate.getResULY(x, y);
	}

	public int getImgULY(int index) {
		return delegate.getImgULY(index);
	}

	public int getTileCompHeight(int x, int y, int z) {
		return delegate.getTileCompHeight(x, y, z);
	}

	public int getNumTiles() {
		return delegate.getNumTiles();
	}

}
