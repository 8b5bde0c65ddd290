package unnamed;

/**
 * Where a point lies against an interval tree: inside, outside, or on its boundary.
 */
public enum RegionLocation {
	INSIDE,
	OUTSIDE,
	BOUNDARY
}
