/*
 * Holds one JSON scalar (a boolean, number or string) in a single immutable field, and converts it
 * to another kind when asked. Numbers and booleans render as text, and text reads back as a number
 * or a boolean. Equality compares numbers by value across their Java types.
 */
package unnamed;

import java.math.BigInteger;

/**
 * A JSON string, number or boolean.
 */
public final class JsonPrimitive extends EmptyMessages {

    /**
     * Set once by a constructor and never reassigned, so one instance can be shared freely.
     */
    private final Object value;

    public JsonPrimitive(Boolean bool) {
        this.value = bool;
    }

    public JsonPrimitive(Number number) {
        this.value = number;
    }

    public JsonPrimitive(String string) {
        this.value = string;
    }

    /**
     * A character is kept as a one-character string, so isString holds for it.
     */
    public JsonPrimitive(Character c) {
        this.value = String.valueOf(c);
    }

    /**
     * The value never changes, so the instance itself serves as its copy.
     */
    @Override
    public JsonPrimitive deepCopy() {
        return this;
    }

    public boolean isBoolean() {
        return value instanceof Boolean;
    }

    public boolean isNumber() {
        return value instanceof Number;
    }

    public boolean isString() {
        return value instanceof String;
    }

    public boolean getAsBoolean() {
        if (isBoolean()) {
            return (Boolean) value;
        }
        // Any other value is read as text, where only "true" in any letter case gives true, so the
        // number 1 gives false.
        return Boolean.parseBoolean(getAsString());
    }

    public Number getAsNumber() {
        return value instanceof String ? new StringNumber((String) value) : (Number) value;
    }

    public String getAsString() {
        return isBoolean() || isNumber() ? value.toString() : (String) value;
    }

    @Override
    public int hashCode() {
        if (isNumber()) {
            Number n = (Number) value;
            if (isIntegral()) {
                long l = n.longValue();
                return (int) (l ^ (l >>> 32));
            }
            long bits = Double.doubleToLongBits(n.doubleValue());
            return (int) (bits ^ (bits >>> 32));
        }
        return value.hashCode();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof JsonPrimitive)) {
            return false;
        }
        JsonPrimitive other = (JsonPrimitive) obj;
        if (isNumber() && other.isNumber()) {
            if (isIntegral() && other.isIntegral()) {
                // Integral values are compared as BigIntegers built from their decimal text, so
                // Integer 5 equals Long 5 and large values lose no digits.
                return new BigInteger(getAsString()).equals(new BigInteger(other.getAsString()));
            }
            // Any other pair of numbers compares as doubles, so Integer 1 equals Double 1.0.
            return getAsNumber().doubleValue() == other.getAsNumber().doubleValue();
        }
        return value.equals(other.value);
    }

    private boolean isIntegral() {
        return value instanceof BigInteger || value instanceof Long || value instanceof Integer
                || value instanceof Short || value instanceof Byte;
    }
}
