package unnamed;

/**
 * A quarter turn or mirroring that {@link ImageFilters} applies to an image.
 */
public enum TransformKind {
	CW_90, CW_180, CW_270, FLIP_HORZ, FLIP_VERT
}
