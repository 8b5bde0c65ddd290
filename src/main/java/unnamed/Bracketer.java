package unnamed;

/**
 * Finds complex roots of a polynomial by Laguerre's method, to the accuracies of its solver.
 */
public class Bracketer {

    private final AbstractBracketingSolver solver;

    public Bracketer(AbstractBracketingSolver solver) {
        this.solver = solver;
    }

    /**
     * Whether z is a real root within [min, max]: its imaginary part is within the accuracy, or its
     * modulus within the function accuracy.
     */
    public boolean isWithin(double min, double max, Root z) {
        if (RootSolver.isBetween(min, z.getReal(), max)) {
            final double tolerance = MathUtils.max(solver.getTolerance() * z.abs(), solver.getLowerBound());
            return MathUtils.abs(z.getImaginary()) <= tolerance || z.abs() <= solver.getUpperBound();
        }
        return false;
    }

    /** All roots of the polynomial of the given coefficients (lowest degree first), from the start point. */
    public Root[] findAll(Root[] coefficients, Root initial) throws NullArgumentException2, IllegalStateFailure {
        Checks.checkNotNull(coefficients);
        final int n = coefficients.length - 1;
        if (n == 0) {
            throw new IllegalStateFailure();
        }
        final Root[] c = coefficients.clone();
        final Root[] roots = new Root[n];
        for (int i = 0; i < n; i++) {
            final int degree = n - i;
            final Root[] sub = new Root[degree + 1];
            System.arraycopy(c, 0, sub, 0, degree + 1);
            roots[i] = laguerre(sub, initial);
            // deflate: divide by (x - root)
            Root carry = c[degree];
            for (int j = degree - 1; j >= 0; j--) {
                final Root next = c[j];
                c[j] = carry;
                carry = next.add(carry.multiply(roots[i]));
            }
        }
        return roots;
    }

    /** The root that Laguerre's method reaches on the whole polynomial from the start point. */
    public Root findClosest(Root[] coefficients, Root initial) throws NullArgumentException2, IllegalStateFailure {
        Checks.checkNotNull(coefficients);
        if (coefficients.length - 1 == 0) {
            throw new IllegalStateFailure();
        }
        return laguerre(coefficients, initial);
    }

    private Root laguerre(Root[] coefficients, Root initial) {
        final int n = coefficients.length - 1;
        final double absoluteAccuracy = solver.getLowerBound();
        final double relativeAccuracy = solver.getTolerance();
        final double functionValueAccuracy = solver.getUpperBound();
        final Root nC = new Root(n, 0.0);
        final Root n1C = new Root(n - 1, 0.0);
        Root z = initial;
        Root oldz = new Root(Double.POSITIVE_INFINITY, Double.POSITIVE_INFINITY);
        while (true) {
            // value, first and second derivatives by Horner's scheme
            Root pv = coefficients[n];
            Root dv = new Root(0.0, 0.0);
            Root d2v = new Root(0.0, 0.0);
            for (int j = n - 1; j >= 0; j--) {
                d2v = dv.add(z.multiply(d2v));
                dv = pv.add(z.multiply(dv));
                pv = coefficients[j].add(z.multiply(pv));
            }
            d2v = d2v.multiply(2.0);

            final double tolerance = MathUtils.max(relativeAccuracy * z.abs(), absoluteAccuracy);
            if (z.subtract(oldz).abs() <= tolerance || pv.abs() <= functionValueAccuracy) {
                return z;
            }

            final Root g = dv.divide(pv);
            final Root g2 = g.multiply(g);
            final Root h = g2.subtract(d2v.divide(pv));
            final Root delta = n1C.multiply(nC.multiply(h).subtract(g2));
            final Root deltaSqrt = delta.sqrt();
            final Root dplus = g.add(deltaSqrt);
            final Root dminus = g.subtract(deltaSqrt);
            final Root denominator = dplus.abs() > dminus.abs() ? dplus : dminus;
            oldz = z;
            if (denominator.equals(new Root(0.0, 0.0))) {
                z = z.add(new Root(absoluteAccuracy, absoluteAccuracy));
                oldz = new Root(Double.POSITIVE_INFINITY, Double.POSITIVE_INFINITY);
            } else {
                z = z.subtract(nC.divide(denominator));
            }
            solver.countEvaluation();
        }
    }
}
