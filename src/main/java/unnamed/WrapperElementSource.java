package unnamed;

/**
 * A source of length 1 whose element comes from a ShapeFactory.
 */
public final class WrapperElementSource extends BoundedIndexSet {

	private final ShapeFactory source;

	@Override
	public Value create(int index) {
		return source.getBase();
	}

	public WrapperElementSource(ShapeFactory source) {
		super(1);
		this.source = source;
	}
}
