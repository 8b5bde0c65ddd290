package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * Abstract filter condition that tests a value.
 */
public abstract class NumericCondition {
    private static final int ONE = 1;
    private static final int TWO = 2;
    private static final int FIVE = 5;
    private static final int ZERO = 0;
    private static final int THREE = 3;
    private static final int FOUR = 4;

    /**
     * Creates a new condition instance.
     *
     * @param op    condition type
     * @param value value to compare
     * @return the filter condition.
     */
    public static NumericCondition create(String op, String value) {

        if (!TYPES.containsKey(op)) {
            throw new IllegalArgumentException(StringXorDecoder.xorDecode("") + op);
        }

        int opType = TYPES.get(op);
        double val = Double.parseDouble(value);

        switch (opType) {
            case ZERO:
                return new BelowThresholdFilter(val);
            case ONE:
                return new LessOrEqualMatcher(val);
            case TWO:
                return new GreaterThanCondition(val);
            case THREE:
                return new MinThresholdFilter(val);
            case FOUR:
                return new ExactDoubleMatcher(val);
            case FIVE:
                return new ValueCondition(val);
            default:
                throw new IllegalArgumentException(CmykColor.decodeString("") + opType
                        + StringXorDecoder.xorDecode("") + op + CmykColor.decodeString(""));
        }
    }

    /**
     * Returns true if the val matches the filter criteria.
     *
     * @param val a double
     * @return true if the val matches the filter criteria.
     */
    public abstract boolean test(double val);

    /**
     * Mapping of operator phrases to operator codes.
     */
    private static final Map<String, Integer> TYPES = new HashMap<>();

    static {
        TYPES.put("", ZERO);
        TYPES.put(StringXorDecoder.xorDecode(""), ONE);
        TYPES.put("", TWO);
        TYPES.put(CmykColor.decodeString(""), THREE);
        TYPES.put(StringXorDecoder.xorDecode(""), FOUR);
        TYPES.put(CmykColor.decodeString(""), FOUR);
        TYPES.put(StringXorDecoder.xorDecode(""), FIVE);
        TYPES.put(CmykColor.decodeString(""), FIVE);
    }
}
