package unnamed;

/**
 * How {@link ImageFilters} scales an image: the resize method that a caller asks for by name.
 */
public enum FilterConfig {

	/** Bicubic interpolation, in halving steps while the image shrinks by more than half. */
	RESIZE_METHOD
}
