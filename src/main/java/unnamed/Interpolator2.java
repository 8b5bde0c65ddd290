package unnamed;

import java.util.Vector;

/**
 * Spreads the values of a column between its first and its last row, each row by the weight (0 at the first
 * row, 1 at the last) that {@link #generateSequence(int)} gives it.
 */
public abstract class Interpolator2 {

    public abstract Vector generateSequence(int amount);

    public abstract void add(Vector vector);

    @SuppressWarnings("unchecked")
    public Vector interpolate(Vector from, String typeId) {
        int size = from.size();
        Vector result = new Vector(size);
        if (size == 0) {
            return result;
        }
        double first = toDouble(from.get(0));
        double last = toDouble(from.get(size - 1));
        Vector weights = generateSequence(size);
        boolean asText = from.get(0) instanceof String;
        for (int i = 0; i < size; i++) {
            double value = first + (last - first) * ((Number) weights.get(i)).doubleValue();
            result.add(asText ? (Object) String.valueOf(value) : (Object) Double.valueOf(value));
        }
        return result;
    }

    private static double toDouble(Object value) {
        return value instanceof Number ? ((Number) value).doubleValue() : Double.parseDouble(String.valueOf(value).trim());
    }
}
