package unnamed;

import java.util.Collection;

/**
 * Computes the derivatives of a system's right-hand side with respect to its parameters.
 */
public interface GradientSource {

    Collection<String> getParameterNames();

    boolean hasParameter(String name);

    /**
     * Computes dF/dp for the parameter {@code name} at the state {@code state}, whose derivative is
     * {@code derivative}.
     */
    void computeGradient(double time, double[] state, double[] derivative, String name, double[] gradient)
            throws DimensionMismatchException, ArgumentException;
}
