package unnamed;

/**
 * <p>The PrioritizedName class stores a name together with an integer
 * priority.</p>
 */
public final class PrioritizedName implements Comparable<PrioritizedName> {

    /**
     * The stored name.
     */
    private final String name;

    /**
     * Priority. A smaller value sorts first.
     */
    private final int priority;

    /**
     * Creates a PrioritizedName object that stores the name with the given
     * priority.
     *
     * @param name     the name to store.
     * @param priority the priority of the name.
     */
    public PrioritizedName(String name, int priority) {
        this.name = name;
        this.priority = priority;
    }

    /**
     * Compare with another PrioritizedName by priority value.
     *
     * @param other Another PrioritizedName.
     * @return Negative integer, zero, or a positive integer if the priority
     * of this PrioritizedName is smaller than, equal to or greater than that
     * of the other.
     */
    @Override
    public int compareTo(PrioritizedName other) {
        return priority - other.priority;
    }

    /**
     * @return The name of this PrioritizedName.
     */
    public String getName() {
        return name;
    }
}
