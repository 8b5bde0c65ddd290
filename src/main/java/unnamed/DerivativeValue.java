package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A value of a function of several free parameters together with its partial derivatives up to a
 * given order (automatic differentiation). It is held as the Taylor expansion around the point:
 * the coefficient of each monomial is the partial derivative divided by the factorials of its
 * exponents. The derivatives given to or read from the arrays of this class are in the order of
 * {@link #getAllDerivatives()}: the value first, then by rising total order; at order one the
 * parameters in their order.
 */
public class DerivativeValue implements Element3<DerivativeValue> {
    private final int parameters;
    private final int order;
    private final Layout layout;
    private final double[] coefficients;

    /** Constant: the value with all derivatives zero. */
    public DerivativeValue(int parameters, int order, double value) {
        this(parameters, order);
        this.coefficients[0] = value;
    }

    /** The free parameter of the given index, at the given value. */
    public DerivativeValue(int parameters, int order, int index, double value) {
        this(parameters, order, value);
        if (index < 0 || index >= parameters) {
            throw new NumericInterval(Integer.valueOf(index), Integer.valueOf(parameters), false);
        }
        if (order > 0) {
            int[] exponents = new int[parameters];
            exponents[index] = 1;
            this.coefficients[this.layout.indexOf(exponents)] = 1.0;
        }
    }

    /** From the value and all derivatives, in the order of {@link #getAllDerivatives()}. */
    public DerivativeValue(int parameters, int order, double[] derivatives) {
        this(parameters, order);
        if (derivatives.length != this.coefficients.length) {
            throw new DimensionMismatchException(derivatives.length, this.coefficients.length);
        }
        for (int i = 0; i < derivatives.length; i++) {
            this.coefficients[i] = derivatives[i] / this.layout.factorials[i];
        }
    }

    private DerivativeValue(int parameters, int order) {
        if (parameters < 0 || order < 0) {
            throw new NumericInterval(Integer.valueOf(Math.min(parameters, order)), Integer.valueOf(0), true);
        }
        this.parameters = parameters;
        this.order = order;
        this.layout = Layout.of(parameters, order);
        this.coefficients = new double[this.layout.exponents.size()];
    }

    public int getFreeParameters() {
        return this.parameters;
    }

    public int getOrder() {
        return this.order;
    }

    public double getValue() {
        return this.coefficients[0];
    }

    /**
     * The partial derivative of the given orders, one for each free parameter.
     */
    public double getPartialDerivative(int... orders) {
        if (orders.length != this.parameters) {
            throw new DimensionMismatchException(orders.length, this.parameters);
        }
        int index = this.layout.indexOf(orders);
        if (index < 0) {
            int sum = 0;
            for (int o : orders) {
                sum += o;
            }
            throw new NumericInterval(Integer.valueOf(sum), Integer.valueOf(this.order), true);
        }
        return this.coefficients[index] * this.layout.factorials[index];
    }

    /** The value and all derivatives. */
    public double[] getAllDerivatives() {
        double[] result = new double[this.coefficients.length];
        for (int i = 0; i < result.length; i++) {
            result[i] = this.coefficients[i] * this.layout.factorials[i];
        }
        return result;
    }

    private void checkCompatible(DerivativeValue other) {
        if (other.parameters != this.parameters) {
            throw new DimensionMismatchException(other.parameters, this.parameters);
        }
        if (other.order != this.order) {
            throw new DimensionMismatchException(other.order, this.order);
        }
    }

    private DerivativeValue withCoefficientsOf(double[] c) {
        DerivativeValue result = new DerivativeValue(this.parameters, this.order);
        System.arraycopy(c, 0, result.coefficients, 0, c.length);
        return result;
    }

    public DerivativeValue add(double a) {
        double[] c = this.coefficients.clone();
        c[0] += a;
        return withCoefficientsOf(c);
    }

    public DerivativeValue add(DerivativeValue a) {
        checkCompatible(a);
        double[] c = this.coefficients.clone();
        for (int i = 0; i < c.length; i++) {
            c[i] += a.coefficients[i];
        }
        return withCoefficientsOf(c);
    }

    public DerivativeValue subtract(double a) {
        return add(-a);
    }

    public DerivativeValue subtract(DerivativeValue a) {
        return add(a.negate());
    }

    public DerivativeValue negate() {
        return multiply(-1.0);
    }

    public DerivativeValue multiply(double a) {
        double[] c = this.coefficients.clone();
        for (int i = 0; i < c.length; i++) {
            c[i] *= a;
        }
        return withCoefficientsOf(c);
    }

    public DerivativeValue multiply(DerivativeValue a) {
        checkCompatible(a);
        return withCoefficientsOf(product(this.coefficients, a.coefficients));
    }

    public DerivativeValue multiply(int n) {
        return multiply((double) n);
    }

    public FieldContext<DerivativeValue> getField() {
        return new FieldWrapper(this);
    }

    public DerivativeValue divide(double a) {
        return multiply(1.0 / a);
    }

    public DerivativeValue divide(DerivativeValue a) {
        return multiply(a.reciprocal());
    }

    /** The floor of the value, whose derivatives are all zero. */
    public DerivativeValue floor() {
        return new DerivativeValue(this.parameters, this.order, Math.floor(getValue()));
    }

    /** 1 / this. */
    public DerivativeValue reciprocal() {
        double x = getValue();
        double[] f = new double[this.order + 1];
        double term = 1.0 / x;
        for (int k = 0; k <= this.order; k++) {
            f[k] = term;
            term *= -(k + 1) / x;
        }
        return compose(f);
    }

    /** e raised to this: every derivative of exp is exp itself. */
    public DerivativeValue exp() {
        double[] f = new double[this.order + 1];
        Arrays.fill(f, Math.exp(getValue()));
        return compose(f);
    }

    /** The square root of this. */
    public DerivativeValue sqrt() {
        return root(Math.sqrt(getValue()), 2);
    }

    /** The cube root of this. */
    public DerivativeValue cbrt() {
        return root(Math.cbrt(getValue()), 3);
    }

    /**
     * x^(1/n) given r = x^(1/n): its k-th derivative is (1/n)(1/n - 1)...(1/n - k + 1) x^(1/n - k),
     * that is the same product times r^(1 - n k).
     */
    private DerivativeValue root(double r, int n) {
        double[] f = new double[this.order + 1];
        double coefficient = 1.0;
        f[0] = r;
        for (int k = 1; k <= this.order; k++) {
            coefficient *= 1.0 / n - (k - 1);
            f[k] = coefficient * Math.pow(r, 1 - n * k);
        }
        return compose(f);
    }

    private double[] product(double[] a, double[] b) {
        double[] c = new double[a.length];
        int[][] table = this.layout.products;
        for (int[] entry : table) {
            c[entry[2]] += a[entry[0]] * b[entry[1]];
        }
        return c;
    }

    /**
     * Applies a function of one variable: f[k] is the k-th derivative of that function at
     * {@link #getValue()}, for k from 0 to {@link #getOrder()}.
     */
    public DerivativeValue compose(double... f) {
        if (f.length != this.order + 1) {
            throw new DimensionMismatchException(f.length, this.order + 1);
        }
        double[] h = this.coefficients.clone();
        h[0] = 0.0;
        double[] power = new double[h.length];
        power[0] = 1.0;
        double[] sum = new double[h.length];
        sum[0] = f[0];
        double factorial = 1.0;
        for (int k = 1; k <= this.order; k++) {
            power = product(power, h);
            factorial *= k;
            double scale = f[k] / factorial;
            for (int i = 0; i < sum.length; i++) {
                sum[i] += scale * power[i];
            }
        }
        return withCoefficientsOf(sum);
    }

    /** Ordering of the monomials of a number of free parameters up to an order. */
    private static final class Layout {
        private static final Map<Long, Layout> CACHE = new HashMap<>();

        final int parameters;
        final int order;
        final List<int[]> exponents = new ArrayList<>();
        final Map<String, Integer> positions = new HashMap<>();
        final double[] factorials;
        final int[][] products;

        static synchronized Layout of(int parameters, int order) {
            long key = ((long) parameters << 32) | order;
            Layout layout = CACHE.get(key);
            if (layout == null) {
                layout = new Layout(parameters, order);
                CACHE.put(key, layout);
            }
            return layout;
        }

        private Layout(int parameters, int order) {
            this.parameters = parameters;
            this.order = order;
            if (parameters == 0) {
                this.exponents.add(new int[0]);
            }
            for (int degree = 0; degree <= order && parameters > 0; degree++) {
                enumerate(new int[parameters], 0, degree);
            }
            this.factorials = new double[this.exponents.size()];
            for (int i = 0; i < this.factorials.length; i++) {
                double f = 1.0;
                for (int e : this.exponents.get(i)) {
                    for (int k = 2; k <= e; k++) {
                        f *= k;
                    }
                }
                this.factorials[i] = f;
                this.positions.put(key(this.exponents.get(i)), Integer.valueOf(i));
            }
            List<int[]> table = new ArrayList<>();
            int[] sum = new int[parameters];
            for (int i = 0; i < this.exponents.size(); i++) {
                for (int j = 0; j < this.exponents.size(); j++) {
                    int[] a = this.exponents.get(i);
                    int[] b = this.exponents.get(j);
                    for (int p = 0; p < parameters; p++) {
                        sum[p] = a[p] + b[p];
                    }
                    int k = indexOf(sum);
                    if (k >= 0) {
                        table.add(new int[] {i, j, k});
                    }
                }
            }
            this.products = table.toArray(new int[0][]);
        }

        private void enumerate(int[] current, int position, int remaining) {
            if (position == this.parameters - 1) {
                current[position] = remaining;
                this.exponents.add(current.clone());
                current[position] = 0;
                return;
            }
            for (int e = remaining; e >= 0; e--) {
                current[position] = e;
                enumerate(current, position + 1, remaining - e);
            }
            current[position] = 0;
        }

        private static String key(int[] exponents) {
            return Arrays.toString(exponents);
        }

        int indexOf(int[] exponents) {
            Integer i = this.positions.get(key(exponents));
            return i == null ? -1 : i.intValue();
        }
    }
}
