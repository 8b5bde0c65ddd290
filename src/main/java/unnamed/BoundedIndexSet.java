package unnamed;

/**
 * Represents a type that has a defined number of values that can be accessed by index.
 */
public abstract class BoundedIndexSet implements Bounds2
{
    private final int count;

    public BoundedIndexSet(int count)
    {
        this.count = count;
    }

    public Value get(int num) {
        if (num < 0 || num >= this.count) {
            throw new IllegalArgumentException(
                CoefficientCache.applyXorMask("") + num +
                DocumentWriter.decodeString("") +
                (this.count - 1) +
                CoefficientCache.applyXorMask(""));
        } else {
            return create(num);
        }
    }

    public abstract Value create(int num);

    public final int size() { return count; }
}
