package unnamed;

import java.awt.Point;

public abstract class ForwardingBounds implements Bounds {

	public int getWidth() {
		return delegate.getWidth();
	}

	public Bounds delegate;
	public ForwardingBounds(Bounds delegate) {
		this.delegate = delegate;
	}
	public int getHeight() {
		return delegate.getHeight();
	}

	public int columnOf(int index) {
		return delegate.columnOf(index);
	}

	public int rowOf(int index) {
		return delegate.rowOf(index);
	}

	public int getColumns() {
		return delegate.getColumns();
	}

	public int xOf(int index) {
		return delegate.xOf(index);
	}

	public int yOf(int index) {
		return delegate.yOf(index);
	}

	public int offsetAt(int x, int y) {
		return delegate.offsetAt(x, y);
	}

	public int getExtent() {
		return delegate.getExtent();
	}

	public int spanOf(int x, int y) {
		return delegate.spanOf(x, y);
	}

	public int getRows() {
		return delegate.getRows();
	}

	public int measure(int x, int y, int z) {
		return delegate.measure(x, y, z);
	}

	public void settle() {
		delegate.settle();
		this.settledAt = getExtent();
	}

	public int distanceOf(int x, int y) {
		return delegate.distanceOf(x, y);
	}

	public int settledAt = 0;

	public Point toView(final Point point) {
		return delegate.toView(point);
	}

	public int getOrigin() {
		return delegate.getOrigin();
	}

	public Point toModel(final Point point) {
		return delegate.toModel(point);
	}

	public int widthOf(int index) {
		return delegate.widthOf(index);
	}

	public int heightOf(int index) {
		return delegate.heightOf(index);
	}

	public void resize(int width, int height) {
		delegate.resize(width, height);
		settledAt = getExtent();
	}

	public int startOf(int index) {
		return delegate.startOf(index);
	}

	public int indexAt(int x, int y) {
		return delegate.indexAt(x, y);
	}

	public int endOf(int index) {
		return delegate.endOf(index);
	}

	public int locate(int x, int y, int z) {
		return delegate.locate(x, y, z);
	}

	public int getSize() {
		return delegate.getSize();
	}

}
