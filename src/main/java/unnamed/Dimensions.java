package unnamed;

/**
 * Describes named, indexed dimensions.
 */
public interface Dimensions {

	int getWidth();

	int getHeight();

	int getDepth();

	String getName();

	boolean isEnabled();

	int getIndex();
}
