package unnamed;

/**
 * How {@link ImageFilters} fits an image into the width and height it is given.
 */
public enum FilterHints {

	/** Keeps the proportions: the longer side of the image takes its target size. */
	DEFAULT,

	/** Takes the width and height given, whatever the proportions. */
	RESIZE_MODE
}
