/*
 * Sums a term over paired values from two arguments and hands back a formula value or an error
 * code. apply flattens each argument into an array through toValues, checks that both arrays have
 * the same length, and then walks them in step. At each pair it either records an error or adds
 * getHandler().squareDifference(x, y). Once the loop ends, errors come before any sum.
 * getHandler() is called once per apply, so subclasses choose the term and this class handles the
 * checks.
 */
package unnamed;

/**
 * A function of a formula that sums a term over the pairs of numbers of two ranges of the same
 * size; pairs where either is not a number are skipped.
 */
public abstract class HandlerProvider implements Function2 {

    /** @return the term summed for each pair */
    public abstract BinaryFunction getHandler();

    public final Value apply(Value[] args, int row, int column) {
        // Exactly two arguments are required; any other count gives TypeCode4.FIFTEEN before
        // either argument is read.
        if (args.length != 2) {
            return TypeCode4.FIFTEEN;
        }
        Value[] xs;
        Value[] ys;
        // An argument that is itself an error code makes toValues throw, and that code becomes the
        // result; the first argument is checked first.
        try {
            xs = toValues(args[0]);
            ys = toValues(args[1]);
        } catch (ErrorCodeException e) {
            return e.getErrorCode();
        }
        // Arrays are paired by position only, so a 2x3 area and a 3x2 area both flatten to 6
        // values and are accepted. Value i of each is compared.
        if (xs.length != ys.length) {
            return TypeCode4.FORTY_TWO;
        }
        BinaryFunction term = getHandler();
        TypeCode4 firstXError = null;
        TypeCode4 firstYError = null;
        boolean summed = false;
        double result = 0.0;
        for (int i = 0; i < xs.length; i++) {
            Value x = xs[i];
            Value y = ys[i];
            // A pair is skipped once x is an error. So a y error is recorded only at pairs where x
            // is not an error, and only the first error of each side is kept.
            if (x instanceof TypeCode4) {
                if (firstXError == null) {
                    firstXError = (TypeCode4) x;
                }
                continue;
            }
            if (y instanceof TypeCode4) {
                if (firstYError == null) {
                    firstYError = (TypeCode4) y;
                }
                continue;
            }
            // Pairs where either side is not a NumberValue, such as text or blanks, are skipped
            // without counting as summed.
            if (x instanceof NumberValue && y instanceof NumberValue) {
                summed = true;
                result += term.squareDifference(((NumberValue) x).getValue(), ((NumberValue) y).getValue());
            }
        }
        // Any x error wins over any y error, even if the y error came at an earlier index.
        if (firstXError != null) {
            return firstXError;
        }
        if (firstYError != null) {
            return firstYError;
        }
        // If no pair had two numbers, including two empty arrays, the result is TypeCode4.SEVEN
        // rather than 0.
        if (!summed) {
            return TypeCode4.SEVEN;
        }
        // An overflowing or undefined total becomes TypeCode4.THIRTY_SIX instead of a non-finite
        // number.
        if (Double.isNaN(result) || Double.isInfinite(result)) {
            return TypeCode4.THIRTY_SIX;
        }
        return new NumberValue(result);
    }

    private static Value[] toValues(Value arg) throws ErrorCodeException {
        if (arg instanceof TypeCode4) {
            throw new ErrorCodeException((TypeCode4) arg);
        }
        // An area is flattened row by row: cell (r, c) lands at index r * width + c, so in a 2x3
        // area cell (1, 0) is index 3.
        if (arg instanceof Limit) {
            Limit area = (Limit) arg;
            Value[] values = new Value[area.getHeight() * area.getWidth()];
            int i = 0;
            for (int r = 0; r < area.getHeight(); r++) {
                for (int c = 0; c < area.getWidth(); c++) {
                    values[i++] = area.getRelativeValue(r, c);
                }
            }
            return values;
        }
        // For this kind of argument only getBase() is used, as a single value.
        if (arg instanceof ShapeFactory) {
            return new Value[] {((ShapeFactory) arg).getBase()};
        }
        return new Value[] {arg};
    }
}
