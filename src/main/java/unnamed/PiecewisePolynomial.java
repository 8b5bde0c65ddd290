/*
 * Function defined by sorted knots and one polynomial per interval, where each piece is evaluated
 * at the offset of x from its interval's left knot. The degree field holds the number of pieces,
 * one less than the number of knots. The constructor validates both arrays and copies them, and
 * the getters return copies. evaluate and transform share one interval lookup, and derivative
 * builds a new instance on the same knots.
 */
package unnamed;

import java.util.Arrays;

public class PiecewisePolynomial implements Transformer3, DeprecatedChainable {
    private final int degree;
    private final double[] knots;
    private final Polynomial[] pieces;

    public Polynomial[] getPieces() {
        final Polynomial[] p = new Polynomial[degree];
        System.arraycopy(pieces, 0, p, 0, degree);
        return p;
    }

    public double[] getKnots() {
        final double[] k = new double[degree + 1];
        System.arraycopy(knots, 0, k, 0, degree + 1);
        return k;
    }

    public PiecewisePolynomial derivative() {
        final Polynomial[] derivativePolynomials = new Polynomial[degree];
        for (int i = 0; i < degree; i++) {
            derivativePolynomials[i] = pieces[i].derivative();
        }
        return new PiecewisePolynomial(knots, derivativePolynomials);
    }

    /**
     * Both end knots count as inside, so it agrees with the range check in evaluate.
     */
    public boolean contains(final double x) {
        return !(x < knots[0] || x > knots[degree]);
    }

    @Override
    public double evaluate(final double x) {
        if (x < knots[0] || x > knots[degree]) {
            throw new RangeException(x, knots[0], knots[degree]);
        }
        // A miss returns -(insertion point) - 1, so -i - 2 is the left knot of the interval. With
        // knots {0, 1, 3} and x = 2 the search returns -3, giving i = 1 and pieces[1] evaluated at
        // 1.
        int i = Arrays.binarySearch(knots, x);
        if (i < 0) {
            i = -i - 2;
        }
        // An exact hit on the last knot gives an index one past the last piece. With knots {0, 1,
        // 3} and x = 3, i = 2 drops to 1 and pieces[1] is evaluated at 2.
        if (i >= pieces.length) {
            i--;
        }
        return pieces[i].evaluate(x - knots[i]);
    }

    @Override
    public UnaryDoubleFunction unwrap() {
        // Returns the derivative as the unwrapped function.
        return derivative();
    }

    @Override
    public DerivativeValue transform(final DerivativeValue dt) {
        final double x = dt.getValue();
        if (x < knots[0] || x > knots[degree]) {
            throw new RangeException(x, knots[0], knots[degree]);
        }
        int i = Arrays.binarySearch(knots, x);
        if (i < 0) {
            i = -i - 2;
        }
        if (i >= pieces.length) {
            i--;
        }

        // Shifts the derivative value by the knot, so that value and derivatives are evaluated in
        // the piece's local coordinate.
        return pieces[i].transform(dt.subtract(knots[i]));
    }

    public int getDegree() {
        return degree;
    }

    public PiecewisePolynomial(final double[] knots, final Polynomial[] pieces)
        throws NullArgumentException2, AbstractSampler, DimensionMismatchException,
        DimensionMismatchException2 {
        if (knots == null ||
            pieces == null) {
            throw new NullArgumentException2();
        }
        // At least two knots are needed to bound one interval.
        if (knots.length < 2) {
            throw new AbstractSampler(LocalizedFormats.TOO_FEW_KNOTS,
                2, knots.length, false);
        }
        if (knots.length - 1 != pieces.length) {
            throw new DimensionMismatchException(pieces.length, knots.length);
        }
        ArrayChecks.checkSorted(knots);
        degree = knots.length - 1;
        this.knots = new double[degree + 1];
        System.arraycopy(knots, 0, this.knots, 0, degree + 1);
        this.pieces = new Polynomial[degree];
        System.arraycopy(pieces, 0, this.pieces, 0, degree);
    }
}
