package unnamed;

import java.lang.reflect.Array;
import java.math.BigInteger;
import java.util.HashMap;
import java.util.Map;

/**
 * Moves a multistep integrator's history between the form of past derivatives and the Nordsieck
 * form (the scaled higher derivatives at the current point), and advances the Nordsieck form by
 * one step. The coefficients are computed exactly, as fractions, and then converted to the field.
 * @param <T> the type of the field elements
 */
public class GridTransformer<T extends FieldElement2<T>> {

    private static final Map<Integer, Map<FieldContext<?>, GridTransformer<?>>> CACHE =
            new HashMap<Integer, Map<FieldContext<?>, GridTransformer<?>>>();

    private final FieldContext<T> field;

    /** Advances the higher derivatives by one step. */
    private final T[][] update;

    /** Weights of the change of the first scaled derivative. */
    private final T[] c1;

    /**
     * @param field the field
     * @param nSteps the number of steps of the multistep method
     * @return the transformer of that field and number of steps
     */
    @SuppressWarnings("unchecked")
    public static <T extends FieldElement2<T>> GridTransformer<T> getInstance(final FieldContext<T> field,
            final int nSteps) {
        synchronized (CACHE) {
            Map<FieldContext<?>, GridTransformer<?>> byField = CACHE.get(nSteps);
            if (byField == null) {
                byField = new HashMap<FieldContext<?>, GridTransformer<?>>();
                CACHE.put(nSteps, byField);
            }
            GridTransformer<?> t = byField.get(field);
            if (t == null) {
                t = new GridTransformer<T>(field, nSteps);
                byField.put(field, t);
            }
            return (GridTransformer<T>) t;
        }
    }

    private GridTransformer(final FieldContext<T> field, final int n) {
        this.field = field;
        final int rows = n - 1;
        // P: row i holds (j + 1) (-i)^j, the Taylor terms of the past derivatives
        final Fraction[][] p = new Fraction[rows][rows];
        for (int i = 1; i <= rows; ++i) {
            BigInteger aj = BigInteger.valueOf(-i);
            for (int j = 1; j <= rows; ++j) {
                p[i - 1][j - 1] = new Fraction(aj.multiply(BigInteger.valueOf(j + 1)), BigInteger.ONE);
                aj = aj.multiply(BigInteger.valueOf(-i));
            }
        }
        // c1 solves P c1 = (1 ... 1)
        final Fraction[][] ones = new Fraction[rows][1];
        for (int i = 0; i < rows; ++i) {
            ones[i][0] = Fraction.ONE;
        }
        final Fraction[][] c = solve(copy(p), ones);
        // update: from Nordsieck to multistep form, shift the rows by one step, and back
        final Fraction[][] shifted = new Fraction[rows][];
        for (int i = rows - 1; i > 0; --i) {
            shifted[i] = p[i - 1].clone();
        }
        if (rows > 0) {
            shifted[0] = new Fraction[rows];
            for (int j = 0; j < rows; ++j) {
                shifted[0][j] = Fraction.ZERO;
            }
        }
        final Fraction[][] r = solve(copy(p), shifted);
        this.update = newMatrix(rows, rows);
        this.c1 = newArray(rows);
        for (int i = 0; i < rows; ++i) {
            c1[i] = c[i][0].toField(field);
            for (int j = 0; j < rows; ++j) {
                update[i][j] = r[i][j].toField(field);
            }
        }
    }

    /**
     * The Nordsieck form [s2 ... sk] from the first points of an integration: a least-error fit of
     * the Taylor expansion around t[0], with one more term taking up the remainder.
     * @param h the step size
     * @param t the times of the points
     * @param y the states at those times
     * @param yDot the derivatives at those times
     */
    public Topology<T> evaluate(final T h, final T[] t, final T[][] y, final T[][] yDot) {
        final T[][] a = newMatrix(c1.length + 1, c1.length + 1);
        final T[][] b = newMatrix(c1.length + 1, y[0].length);
        final T[] y0 = y[0];
        final T[] yDot0 = yDot[0];
        for (int i = 1; i < y.length; ++i) {
            final T di = t[i].subtract(t[0]);
            final T ratio = di.divide(h);
            T dikM1Ohk = h.reciprocal();
            final T[] aI = a[2 * i - 2];
            final T[] aDotI = (2 * i - 1) < a.length ? a[2 * i - 1] : null;
            for (int j = 0; j < aI.length; ++j) {
                dikM1Ohk = dikM1Ohk.multiply(ratio);
                aI[j] = di.multiply(dikM1Ohk);
                if (aDotI != null) {
                    aDotI[j] = dikM1Ohk.multiply(j + 2);
                }
            }
            final T[] yI = y[i];
            final T[] yDotI = yDot[i];
            final T[] bI = b[2 * i - 2];
            final T[] bDotI = (2 * i - 1) < b.length ? b[2 * i - 1] : null;
            for (int j = 0; j < yI.length; ++j) {
                bI[j] = yI[j].subtract(y0[j]).subtract(di.multiply(yDot0[j]));
                if (bDotI != null) {
                    bDotI[j] = yDotI[j].subtract(yDot0[j]);
                }
            }
        }
        final T[][] x = solveField(a, b);
        final T[][] truncated = newMatrix(x.length - 1, x[0].length);
        for (int i = 0; i < truncated.length; ++i) {
            System.arraycopy(x[i], 0, truncated[i], 0, x[i].length);
        }
        return new Topology<T>(truncated);
    }

    /** The first part of advancing the Nordsieck form by one step: the shift of the derivatives. */
    public Topology<T> computeFlux(final Topology<T> highOrder) {
        final T[][] h = highOrder.getMatrix();
        final int cols = h.length == 0 ? 0 : h[0].length;
        final T[][] out = newMatrix(update.length, cols);
        for (int i = 0; i < update.length; ++i) {
            for (int j = 0; j < cols; ++j) {
                T sum = field.getZero();
                for (int k = 0; k < h.length; ++k) {
                    sum = sum.add(update[i][k].multiply(h[k][j]));
                }
                out[i][j] = sum;
            }
        }
        return new Topology<T>(out);
    }

    /**
     * The second part of advancing the Nordsieck form: the change of the first scaled derivative
     * from start to end, applied in place.
     */
    public void fillFluxes(final T[] start, final T[] end, final Topology<T> highOrder) {
        final T[][] data = highOrder.getMatrix();
        for (int i = 0; i < data.length; ++i) {
            final T[] dataI = data[i];
            final T c1I = c1[i];
            for (int j = 0; j < dataI.length; ++j) {
                dataI[j] = dataI[j].add(c1I.multiply(start[j].subtract(end[j])));
            }
        }
    }

    /** Solves a x = b by Gaussian elimination with partial pivoting on the real values. */
    private T[][] solveField(final T[][] a, final T[][] b) {
        final int n = a.length;
        final int m = b[0].length;
        final T[][] x = newMatrix(n, m);
        for (int i = 0; i < n; ++i) {
            System.arraycopy(b[i], 0, x[i], 0, m);
        }
        for (int col = 0; col < n; ++col) {
            int pivot = col;
            for (int i = col + 1; i < n; ++i) {
                if (Math.abs(a[i][col].getReal()) > Math.abs(a[pivot][col].getReal())) {
                    pivot = i;
                }
            }
            if (a[pivot][col].getReal() == 0) {
                throw new MathException(LocalizedFormats.INTERNAL_ERROR);
            }
            swap(a, col, pivot);
            swap(x, col, pivot);
            for (int i = col + 1; i < n; ++i) {
                final T f = a[i][col].divide(a[col][col]);
                for (int j = col; j < n; ++j) {
                    a[i][j] = a[i][j].subtract(f.multiply(a[col][j]));
                }
                for (int j = 0; j < m; ++j) {
                    x[i][j] = x[i][j].subtract(f.multiply(x[col][j]));
                }
            }
        }
        for (int i = n - 1; i >= 0; --i) {
            for (int j = 0; j < m; ++j) {
                T sum = x[i][j];
                for (int k = i + 1; k < n; ++k) {
                    sum = sum.subtract(a[i][k].multiply(x[k][j]));
                }
                x[i][j] = sum.divide(a[i][i]);
            }
        }
        return x;
    }

    private static <E> void swap(final E[] rows, final int i, final int j) {
        final E tmp = rows[i];
        rows[i] = rows[j];
        rows[j] = tmp;
    }

    /** Solves a x = b exactly; a and b are overwritten. */
    private static Fraction[][] solve(final Fraction[][] a, final Fraction[][] b) {
        final int n = a.length;
        final int m = n == 0 ? 0 : b[0].length;
        for (int col = 0; col < n; ++col) {
            int pivot = col;
            while (a[pivot][col].isZero()) {
                ++pivot;
            }
            swap(a, col, pivot);
            swap(b, col, pivot);
            for (int i = col + 1; i < n; ++i) {
                final Fraction f = a[i][col].divide(a[col][col]);
                for (int j = col; j < n; ++j) {
                    a[i][j] = a[i][j].subtract(f.multiply(a[col][j]));
                }
                for (int j = 0; j < m; ++j) {
                    b[i][j] = b[i][j].subtract(f.multiply(b[col][j]));
                }
            }
        }
        final Fraction[][] x = new Fraction[n][m];
        for (int i = n - 1; i >= 0; --i) {
            for (int j = 0; j < m; ++j) {
                Fraction sum = b[i][j];
                for (int k = i + 1; k < n; ++k) {
                    sum = sum.subtract(a[i][k].multiply(x[k][j]));
                }
                x[i][j] = sum.divide(a[i][i]);
            }
        }
        return x;
    }

    private static Fraction[][] copy(final Fraction[][] a) {
        final Fraction[][] c = new Fraction[a.length][];
        for (int i = 0; i < a.length; ++i) {
            c[i] = a[i].clone();
        }
        return c;
    }

    @SuppressWarnings("unchecked")
    private T[] newArray(final int length) {
        return (T[]) Array.newInstance(field.getFieldType(), length);
    }

    @SuppressWarnings("unchecked")
    private T[][] newMatrix(final int rows, final int columns) {
        final T[][] m = (T[][]) Array.newInstance(field.getFieldType(), rows, columns);
        for (final T[] row : m) {
            for (int j = 0; j < columns; ++j) {
                row[j] = field.getZero();
            }
        }
        return m;
    }

    /** An exact fraction, kept in lowest terms with a positive denominator. */
    private static final class Fraction {
        static final Fraction ZERO = new Fraction(BigInteger.ZERO, BigInteger.ONE);
        static final Fraction ONE = new Fraction(BigInteger.ONE, BigInteger.ONE);

        private final BigInteger num;
        private final BigInteger den;

        Fraction(BigInteger num, BigInteger den) {
            if (den.signum() < 0) {
                num = num.negate();
                den = den.negate();
            }
            final BigInteger g = num.gcd(den);
            if (g.signum() != 0 && !g.equals(BigInteger.ONE)) {
                num = num.divide(g);
                den = den.divide(g);
            }
            this.num = num;
            this.den = den;
        }

        boolean isZero() {
            return num.signum() == 0;
        }

        Fraction subtract(Fraction o) {
            return new Fraction(num.multiply(o.den).subtract(o.num.multiply(den)), den.multiply(o.den));
        }

        Fraction multiply(Fraction o) {
            return new Fraction(num.multiply(o.num), den.multiply(o.den));
        }

        Fraction divide(Fraction o) {
            return new Fraction(num.multiply(o.den), den.multiply(o.num));
        }

        <T extends FieldElement2<T>> T toField(FieldContext<T> field) {
            return field.getZero().add(num.doubleValue()).divide(den.doubleValue());
        }
    }
}
