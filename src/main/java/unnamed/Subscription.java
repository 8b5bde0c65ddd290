package unnamed;

/**
 * An object and the name of its property that a {@link BeanBinding} listens to; equal to
 * another subscription of the same object and property name.
 */
public final class Subscription {
    private final Object target;
    /** Interned, so that names can be compared by identity. */
    private final String propertyName;

    public Subscription(Object target, String propertyName) {
        this.target = target;
        this.propertyName = propertyName == null ? null : propertyName.intern();
    }

    public Object getTarget() {
        return target;
    }

    public String getPropertyName() {
        return propertyName;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof Subscription))
            return false;
        Subscription other = (Subscription) obj;
        return target == other.target && propertyName == other.propertyName;
    }

    @Override
    public int hashCode() {
        return System.identityHashCode(target) * 31 + (propertyName == null ? 0 : propertyName.hashCode());
    }
}
