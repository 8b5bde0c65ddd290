package unnamed;

/**
 * Interface providing a method for applying transforms
 * to input values.
 * 
 */
public interface Transform {

    /**
	 * Apply the transform on the given values.
	 * 
	 * @param values
	 *            the initial input values
	 * @return the transformed values
	 * @throws IllegalArgumentException
	 *             if the values cannot be transformed
	 */
    double[] transform(final double[] values) throws IllegalArgumentException;
}
