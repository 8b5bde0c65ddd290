package unnamed;

/**
 * Creates new instances.
 */
public interface InstanceFactory {
    /**
     * @return a new instance
     */
    Object create();
}
