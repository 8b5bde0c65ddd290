package unnamed;

/**
 * A point of a given kind with a range and two float coordinates.
 */
public class UnitPoint
{
	/**
	 * Builds a point from a {@link PointType}, a {@link Edge2 range}, and float values.
	 */
	public UnitPoint(PointType kind, Edge2 range, float v0, float v1,
	    PointHelper helper)
	{
		this(kind, range, v0, v1);
	}

	/**
	 * Returns a copy of the range of this point.
	 * 
	 * @return a copy of the range of this point.
	 */
	public Edge2 getRange()
	{
		return range.copy();
	}

	/**
	 * Gets a {@link String} that describes this object.
	 * 
	 * @return a {@link String} that describes this object.
	 */
	@Override
	public String toString()
	{
		return SubsamplingFilter.j("") + kind + TextResources.localize((Object) "") + range;
	}

	/**
	 * The kind of this point.
	 */
	private final PointType kind;

	/**
	 * the point.
	 */
	private float[] coordinates;

	/**
	 * Builds a point whose range and value are null and zero respectively.
	 */
	private UnitPoint(final PointType kind)
	{
		this(kind, null, 0, 0);
	}

	/**
	 * Builds a point from a {@link PointType}, and float values.
	 */
	private UnitPoint(final PointType kind, final Edge2 range,
	    final float v0, final float v1)
	{
		super();
		this.kind = kind;
		this.range = range;
		this.coordinates = new float[] { v0, v1 };
	}

	/**
	 * The range of this point.
	 */
	private final Edge2 range;

	/**
	 * Returns the kind of this point.
	 * 
	 * @return the kind of this point.
	 */
	public PointType getKind()
	{
		return kind;
	}

	/**
	 * Gets the float array representing the coordinates of this point.
	 * 
	 * @return the float array representing the coordinates of this point.
	 */
	public float[] getCoordinates()
	{
		return coordinates;
	}

	/**
	 * Returns the float value of the range of this point.
	 * 
	 * @return the float value of the range of this point.
	 */
	public float getRangeValue()
	{
		return range.getValue();
	}

	/**
	 * Gets a value representing whether the point is normalized, that is, if and only if
	 * its kind is {@link PointType#NORMALIZED} and its float values are in [0,1].
	 * 
	 * @return a value representing whether the point is normalized, that is, if and only
	 *         if its kind is {@link PointType#NORMALIZED} and its float values are in
	 *         [0,1].
	 */
	public boolean isNormalized()
	{
		return (kind == PointType.NORMALIZED) && (coordinates[0] >= 0)
		    && (coordinates[0] <= 1) && (coordinates[1] >= 0) && (coordinates[1] <= 1);
	}

	/**
	 * Builds a point of the given kind whose range and value are null and zero.
	 */
	public UnitPoint(PointType kind, PointHelper helper)
	{
		this(kind);
	}
}
