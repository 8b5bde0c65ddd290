package unnamed;

/**
 * Values that stand for no value: an argument left out of a call, and a blank.
 */
public final class ValueConstants {

    /** An argument left out of a function call, as in f(1,,3). */
    public static final Value MISSING_ARGUMENT = new MissingArgument();

    /** The value of a left-out argument. */
    public static final Value UNDEFINED = MISSING_ARGUMENT;

    /** The left-out argument, counted as a number. */
    public static final Value NULL = MISSING_ARGUMENT;

    /** A blank cell. */
    public static final Value MISSING = BlankValue.INSTANCE;

    /** A blank cell, as the blank counter matches it. */
    public static final Value SENTINEL = BlankValue.INSTANCE;

    private ValueConstants() {
    }

    private static final class MissingArgument implements Value {
    }
}
