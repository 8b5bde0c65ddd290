package unnamed;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.MathContext;
import java.math.RoundingMode;
import java.util.Arrays;

/**
 * A decimal floating point number of the precision of its {@link DecimalField}: the magnitude is
 * 0.w[n-1] w[n-2] ... w[0] (base-10000 words, the top word not zero) times 10000^exponent. Besides
 * finite numbers it holds infinities and NaNs. The operations are computed exactly (division and
 * square root with extra digits) and then rounded to the words by {@link #round(int)}, which
 * subclasses may replace; every result is made by the factory methods ({@link #copy()},
 * {@link #convertFrom(DecimalBase)}, ...), so it has the class of the number it came from.
 */
public class DecimalBase implements FieldElement2<DecimalBase> {

    public static final int RADIX = 10000;
    public static final int MIN_EXP = -32767;
    public static final int MAX_EXP = 32768;

    /** Kinds of number held in {@link #mode}. */
    public static final byte FINITE = 0;
    public static final byte INFINITE = 1;
    public static final byte SNAN = 2;
    public static final byte QNAN = 3;

    protected int[] words;
    protected byte sign;
    protected int exponent;
    protected byte mode;
    private final DecimalField field;

    /** Zero. */
    public DecimalBase(DecimalField field) {
        this.field = field;
        this.words = new int[field.getStatus()];
        this.sign = 1;
        this.exponent = 0;
        this.mode = FINITE;
    }

    public DecimalBase(DecimalField field, byte x) {
        this(field, (long) x);
    }

    public DecimalBase(DecimalField field, int x) {
        this(field, (long) x);
    }

    public DecimalBase(DecimalField field, long x) {
        this(field);
        setFrom(BigDecimal.valueOf(x));
    }

    public DecimalBase(DecimalField field, double x) {
        this(field);
        if (Double.isNaN(x)) {
            this.mode = QNAN;
        } else if (Double.isInfinite(x)) {
            this.mode = INFINITE;
            this.sign = (byte) (x < 0 ? -1 : 1);
        } else if (x == 0) {
            this.sign = (byte) (1 / x < 0 ? -1 : 1);
        } else {
            setFrom(new BigDecimal(x));
        }
    }

    /** Parses a decimal number, "NaN", "Infinity" or "-Infinity". */
    public DecimalBase(DecimalField field, String s) {
        this(field);
        final String t = s.trim();
        if (t.equals("NaN")) {
            this.mode = QNAN;
        } else if (t.equals("Infinity") || t.equals("+Infinity") || t.equals("-Infinity")) {
            this.mode = INFINITE;
            this.sign = (byte) (t.startsWith("-") ? -1 : 1);
        } else {
            final BigDecimal v = new BigDecimal(t);
            if (v.signum() == 0) {
                this.sign = (byte) (t.startsWith("-") ? -1 : 1);
            } else {
                setFrom(v);
            }
        }
    }

    /** A copy of d. */
    public DecimalBase(DecimalBase d) {
        this.field = d.field;
        this.words = d.words.clone();
        this.sign = d.sign;
        this.exponent = d.exponent;
        this.mode = d.mode;
    }

    /** Zero of the given sign and kind. */
    public DecimalBase(DecimalField field, byte sign, byte mode) {
        this(field);
        this.sign = sign;
        this.mode = mode;
    }

    // factory methods: a subclass gives them its own class

    public DecimalBase copy() {
        return new DecimalBase(getField());
    }

    public DecimalBase fromByte(byte value) {
        return new DecimalBase(getField(), value);
    }

    public DecimalBase fromInt(int value) {
        return new DecimalBase(getField(), value);
    }

    public DecimalBase fromLong(long value) {
        return new DecimalBase(getField(), value);
    }

    public DecimalBase fromDouble(double value) {
        return new DecimalBase(getField(), value);
    }

    public DecimalBase fromString(String value) {
        return new DecimalBase(getField(), value);
    }

    public DecimalBase fromBytes(byte signum, byte kind) {
        return new DecimalBase(getField(), signum, kind);
    }

    /** A copy of d in this number's class; NaN if d belongs to a field of another precision. */
    public DecimalBase convertFrom(DecimalBase d) {
        if (getField().getStatus() != d.getField().getStatus()) {
            getField().setStatus(DecimalField.FLAG_INVALID);
            DecimalBase result = convertFrom(getLimit());
            result.mode = QNAN;
            return operate(DecimalField.FLAG_INVALID, "newInstance", d, result);
        }
        return new DecimalBase(d);
    }

    @Override
    public DecimalField getField() {
        return field;
    }

    /** @return zero of this number's field */
    public DecimalBase getLimit() {
        return field.getZero();
    }

    public DecimalBase getOne() {
        return field.getOne();
    }

    /** @return the count of base-10000 words */
    public int getWordCount() {
        return words.length;
    }

    /** @return the kind of number: {@link #FINITE}, {@link #INFINITE}, {@link #SNAN} or {@link #QNAN} */
    public int signum() {
        return mode;
    }

    public boolean isNaN() {
        return mode == QNAN || mode == SNAN;
    }

    public boolean isInfinite() {
        return mode == INFINITE;
    }

    public boolean isZero() {
        return mode == FINITE && words[words.length - 1] == 0;
    }

    /** @return floor(log10(|this|)) of a finite number that is not zero */
    public int getDigitCount() {
        final int top = words[words.length - 1];
        if (top >= 1000) {
            return exponent * 4 - 1;
        }
        if (top >= 100) {
            return exponent * 4 - 2;
        }
        if (top >= 10) {
            return exponent * 4 - 3;
        }
        return exponent * 4 - 4;
    }

    /** @return 10^e */
    public DecimalBase of(int e) {
        DecimalBase d = copy();
        d.setFrom(BigDecimal.ONE.scaleByPowerOfTen(e));
        return d;
    }

    /** @return 10000^e */
    public DecimalBase withExponent(int e) {
        DecimalBase d = convertFrom(getOne());
        d.exponent = e + 1;
        return d;
    }

    /** @return the magnitude of x with the sign of y */
    public static DecimalBase clampTo(DecimalBase x, DecimalBase y) {
        DecimalBase result = x.convertFrom(x);
        result.sign = y.sign;
        return result;
    }

    /** Shifts the words one place down, making room for a new top word; the value is kept. */
    protected void grow() {
        for (int i = 0; i < words.length - 1; i++) {
            words[i] = words[i + 1];
        }
        words[words.length - 1] = 0;
        exponent++;
    }

    /**
     * Rounds by the word n that follows the last word kept (an odd n also stands for lower digits
     * that are not zero) and raises the status flags.
     * @return the flag raised: inexact, underflow, overflow or 0
     */
    public int round(int n) {
        final boolean inc;
        switch (field.getRoundingMode()) {
        case ROUND_DOWN:
            inc = false;
            break;
        case ROUND_UP:
            inc = n != 0;
            break;
        case ROUND_HALF_UP:
            inc = n >= 5000;
            break;
        case ROUND_HALF_DOWN:
            inc = n > 5000;
            break;
        case ROUND_HALF_EVEN:
            inc = n > 5000 || (n == 5000 && (words[0] & 1) == 1);
            break;
        case ROUND_HALF_ODD:
            inc = n > 5000 || (n == 5000 && (words[0] & 1) == 0);
            break;
        case ROUND_CEIL:
            inc = sign == 1 && n != 0;
            break;
        default:
            inc = sign == -1 && n != 0;
            break;
        }
        if (inc) {
            int carry = 1;
            for (int i = 0; i < words.length; i++) {
                final int r = words[i] + carry;
                carry = r / RADIX;
                words[i] = r % RADIX;
            }
            if (carry != 0) {
                grow();
                words[words.length - 1] = carry;
            }
        }
        if (exponent < MIN_EXP) {
            field.setStatus(DecimalField.FLAG_UNDERFLOW);
            return DecimalField.FLAG_UNDERFLOW;
        }
        if (exponent > MAX_EXP) {
            field.setStatus(DecimalField.FLAG_OVERFLOW);
            return DecimalField.FLAG_OVERFLOW;
        }
        if (n != 0) {
            field.setStatus(DecimalField.FLAG_INEXACT);
            return DecimalField.FLAG_INEXACT;
        }
        return 0;
    }

    /**
     * The result that an operation which raised the given flag hands back: NaN for an invalid
     * operation, infinity or NaN for a division by zero, zero for an underflow, infinity for an
     * overflow, else the result as computed.
     */
    public DecimalBase operate(int type, String what, DecimalBase oper, DecimalBase result) {
        DecimalBase def = result;
        switch (type) {
        case DecimalField.FLAG_INVALID:
            def = convertFrom(getLimit());
            def.sign = result.sign;
            def.mode = QNAN;
            break;
        case DecimalField.FLAG_DIV_ZERO:
            def = convertFrom(getLimit());
            if (mode == FINITE && !isZero()) {
                def.sign = (byte) (sign * oper.sign);
                def.mode = INFINITE;
            } else {
                def.mode = QNAN;
            }
            break;
        case DecimalField.FLAG_UNDERFLOW:
            def = convertFrom(getLimit());
            def.sign = result.sign;
            break;
        case DecimalField.FLAG_OVERFLOW:
            def = convertFrom(getLimit());
            def.sign = result.sign;
            def.mode = INFINITE;
            break;
        default:
            break;
        }
        return def;
    }

    // exact values

    private BigDecimal toBig() {
        BigInteger u = BigInteger.ZERO;
        final BigInteger radix = BigInteger.valueOf(RADIX);
        for (int i = words.length - 1; i >= 0; i--) {
            u = u.multiply(radix).add(BigInteger.valueOf(words[i]));
        }
        final BigDecimal v = new BigDecimal(u, 4 * (words.length - exponent));
        return sign < 0 ? v.negate() : v;
    }

    /**
     * Sets this finite number to v cut to the words, and rounds it if digits were cut.
     */
    private void setFrom(BigDecimal v) {
        final int n = assign(v);
        if (n != 0) {
            round(n);
        }
    }

    /** Sets the words to v cut down; @return the next word, odd if lower digits are not zero */
    private int assign(BigDecimal v) {
        mode = FINITE;
        Arrays.fill(words, 0);
        exponent = 0;
        if (v.signum() == 0) {
            return 0;
        }
        sign = (byte) (v.signum() < 0 ? -1 : 1);
        final BigDecimal a = v.abs();
        final int p = a.precision() - a.scale();
        exponent = Math.floorDiv(p + 3, 4);
        final BigDecimal scaled = a.movePointRight(4 * (words.length + 1 - exponent));
        final BigDecimal whole = scaled.setScale(0, RoundingMode.DOWN);
        final boolean tail = scaled.compareTo(whole) != 0;
        BigInteger bits = whole.toBigIntegerExact();
        final BigInteger radix = BigInteger.valueOf(RADIX);
        BigInteger[] qr = bits.divideAndRemainder(radix);
        int guard = qr[1].intValue();
        bits = qr[0];
        for (int i = 0; i < words.length; i++) {
            qr = bits.divideAndRemainder(radix);
            words[i] = qr[1].intValue();
            bits = qr[0];
        }
        return tail ? guard | 1 : guard;
    }

    /** A number of this class holding v, rounded; the flags raised go through {@link #operate}. */
    private DecimalBase finish(BigDecimal v, boolean inexact, String what, DecimalBase oper, int zeroSign) {
        DecimalBase result = copy();
        int n = result.assign(v);
        if (v.signum() == 0) {
            result.sign = (byte) zeroSign;
        }
        if (inexact) {
            n |= 1;
        }
        final int flags = result.round(n);
        if (flags != 0) {
            result = operate(flags, what, oper, result);
        }
        return result;
    }

    private MathContext context() {
        return new MathContext(4 * (words.length + 2) + 4, RoundingMode.DOWN);
    }

    private DecimalBase nan(String what, DecimalBase oper) {
        field.setStatus(DecimalField.FLAG_INVALID);
        DecimalBase result = convertFrom(getLimit());
        result.mode = QNAN;
        return operate(DecimalField.FLAG_INVALID, what, oper, result);
    }

    private DecimalBase special(DecimalBase x) {
        return convertFrom(isNaN() ? this : x);
    }

    // arithmetic

    @Override
    public DecimalBase add(DecimalBase x) {
        if (field.getStatus() != x.field.getStatus()) {
            return nan("add", x);
        }
        if (isNaN() || x.isNaN()) {
            return special(x);
        }
        if (isInfinite() || x.isInfinite()) {
            if (isInfinite() && x.isInfinite() && sign != x.sign) {
                return nan("add", x);
            }
            return convertFrom(isInfinite() ? this : x);
        }
        return finish(toBig().add(x.toBig()), false, "add", x, sign < 0 && x.sign < 0 ? -1 : 1);
    }

    @Override
    public DecimalBase subtract(DecimalBase x) {
        return add(x.negate());
    }

    @Override
    public DecimalBase negate() {
        DecimalBase result = convertFrom(this);
        result.sign = (byte) -result.sign;
        return result;
    }

    @Override
    public DecimalBase multiply(DecimalBase x) {
        if (field.getStatus() != x.field.getStatus()) {
            return nan("multiply", x);
        }
        if (isNaN() || x.isNaN()) {
            return special(x);
        }
        final int s = sign * x.sign;
        if (isInfinite() || x.isInfinite()) {
            if (isZero() || x.isZero()) {
                return nan("multiply", x);
            }
            DecimalBase result = convertFrom(getLimit());
            result.mode = INFINITE;
            result.sign = (byte) s;
            return result;
        }
        return finish(toBig().multiply(x.toBig()), false, "multiply", x, s);
    }

    @Override
    public DecimalBase multiply(int x) {
        return multiply(fromInt(x));
    }

    @Override
    public DecimalBase divide(DecimalBase divisor) {
        if (field.getStatus() != divisor.field.getStatus()) {
            return nan("divide", divisor);
        }
        if (isNaN() || divisor.isNaN()) {
            return special(divisor);
        }
        final int s = sign * divisor.sign;
        if (isInfinite() || divisor.isInfinite()) {
            if (isInfinite() && divisor.isInfinite()) {
                return nan("divide", divisor);
            }
            DecimalBase result = convertFrom(getLimit());
            result.sign = (byte) s;
            if (isInfinite()) {
                result.mode = INFINITE;
            }
            return result;
        }
        if (divisor.isZero()) {
            field.setStatus(DecimalField.FLAG_DIV_ZERO);
            DecimalBase result = convertFrom(getLimit());
            result.sign = (byte) s;
            result.mode = INFINITE;
            return operate(DecimalField.FLAG_DIV_ZERO, "divide", divisor, result);
        }
        final BigDecimal a = toBig();
        final BigDecimal b = divisor.toBig();
        final BigDecimal q = a.divide(b, context());
        return finish(q, q.multiply(b).compareTo(a) != 0, "divide", divisor, s);
    }

    public DecimalBase divide(int divisor) {
        return divide(fromInt(divisor));
    }

    @Override
    public DecimalBase reciprocal() {
        return convertFrom(getOne()).divide(this);
    }

    @Override
    public DecimalBase sqrt() {
        if (isNaN() || isZero() || (isInfinite() && sign > 0)) {
            return convertFrom(this);
        }
        if (sign < 0) {
            return nan("sqrt", this);
        }
        final BigDecimal a = toBig();
        final BigDecimal q = a.sqrt(context());
        return finish(q, q.multiply(q).compareTo(a) != 0, "sqrt", this, 1);
    }

    /**
     * this^p: by repeated squaring for a whole p, by the square root for p = 1/2, else from the
     * double value.
     */
    @Override
    public DecimalBase pow(double p) {
        if (p == Math.rint(p) && Math.abs(p) <= Integer.MAX_VALUE) {
            long e = (long) Math.abs(p);
            DecimalBase result = convertFrom(getOne());
            DecimalBase base = convertFrom(this);
            while (e != 0) {
                if ((e & 1) != 0) {
                    result = result.multiply(base);
                }
                e >>= 1;
                if (e != 0) {
                    base = base.multiply(base);
                }
            }
            return p < 0 ? result.reciprocal() : result;
        }
        if (p == 0.5) {
            return sqrt();
        }
        return fromDouble(Math.pow(getReal(), p));
    }

    @Override
    public DecimalBase abs() {
        DecimalBase result = convertFrom(this);
        result.sign = 1;
        return result;
    }

    @Override
    public double getReal() {
        if (isNaN()) {
            return Double.NaN;
        }
        if (isInfinite()) {
            return sign < 0 ? Double.NEGATIVE_INFINITY : Double.POSITIVE_INFINITY;
        }
        if (isZero()) {
            return sign < 0 ? -0.0 : 0.0;
        }
        return toBig().doubleValue();
    }

    @Override
    public DecimalBase add(double a) {
        return add(fromDouble(a));
    }

    @Override
    public DecimalBase subtract(double a) {
        return subtract(fromDouble(a));
    }

    @Override
    public DecimalBase multiply(double a) {
        return multiply(fromDouble(a));
    }

    @Override
    public DecimalBase plus(double a) {
        return add(a);
    }

    @Override
    public DecimalBase minus(double a) {
        return subtract(a);
    }

    @Override
    public DecimalBase scale(double a) {
        return multiply(a);
    }

    @Override
    public DecimalBase times(int n) {
        return multiply(n);
    }

    @Override
    public DecimalBase divide(double a) {
        return divide(fromDouble(a));
    }

    // comparison

    private int compare(DecimalBase x) {
        if (isInfinite() || x.isInfinite()) {
            final int a = isInfinite() ? sign : 0;
            final int b = x.isInfinite() ? x.sign : 0;
            if (a != b) {
                return a < b ? -1 : 1;
            }
            return isInfinite() ? 0 : (x.sign > 0 ? -1 : 1);
        }
        return toBig().compareTo(x.toBig());
    }

    /** @return whether x is greater than this number; false, with the invalid flag, for a NaN */
    public boolean isGreaterThan(DecimalBase x) {
        if (field.getStatus() != x.field.getStatus() || isNaN() || x.isNaN()) {
            field.setStatus(DecimalField.FLAG_INVALID);
            operate(DecimalField.FLAG_INVALID, "lessThan", x, convertFrom(getLimit()));
            return false;
        }
        return compare(x) < 0;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof DecimalBase)) {
            return false;
        }
        final DecimalBase x = (DecimalBase) other;
        if (isNaN() || x.isNaN() || field.getStatus() != x.field.getStatus()) {
            return false;
        }
        return compare(x) == 0;
    }

    @Override
    public int hashCode() {
        if (isZero()) {
            return 17;
        }
        return 17 + sign * 31 + mode * 131 + exponent * 37 + Arrays.hashCode(words);
    }

    @Override
    public String toString() {
        if (isNaN()) {
            return "NaN";
        }
        if (isInfinite()) {
            return sign < 0 ? "-Infinity" : "Infinity";
        }
        if (isZero()) {
            return sign < 0 ? "-0" : "0";
        }
        return toBig().stripTrailingZeros().toString();
    }
}
