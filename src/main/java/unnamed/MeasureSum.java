/*
 * Combines values by summing, over every element of originals, the count PixelCounter.countMatches
 * finds for the shared ReferenceFilter, and returns TypeCode4.FIFTEEN for an empty array or one
 * with more than 30 elements.
 */
package unnamed;

public final class MeasureSum implements Combiner {
    private static final ItemFilter measure = new ReferenceFilter();

    public Value apply(Value[] originals, int offset, int len) {
        int problems = originals.length;
        if (problems < 1)
            return TypeCode4.FIFTEEN;

        if (problems > 30)
            return TypeCode4.FIFTEEN;

        int max = 0;
        for (int i = 0; i < problems; i++)
            max += PixelCounter.countMatches(originals[i], measure);

        return new NumberValue(max);
    }
}
