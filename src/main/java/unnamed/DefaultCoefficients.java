package unnamed;

import java.util.Collection;

/**
 * First guess of the amplitude, angular frequency and phase of a sinusoid through observed points
 * (weight, x, y), as {@link SinusoidFit} makes it.
 */
public class DefaultCoefficients {

    private final double[] coefficients;

    public DefaultCoefficients(Collection<DoubleTriple> observations) {
        final Term[] terms = new Term[observations.size()];
        int i = 0;
        for (DoubleTriple p : observations) {
            terms[i++] = new Term(p.getFirst(), p.getSecond(), p.getThird());
        }
        this.coefficients = new SinusoidFit(terms).getCoefficients();
    }

    /** @return amplitude, angular frequency and phase */
    public double[] getCoefficients() {
        return coefficients.clone();
    }
}
