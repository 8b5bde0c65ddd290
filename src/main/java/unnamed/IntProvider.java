package unnamed;

/**
 * Supplies an integer value.
 * 
 */
public abstract class IntProvider {
    public abstract int getValue();
}
