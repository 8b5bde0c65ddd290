package unnamed;

/**
 * Holds a value passed to an optimizer as optimization data.
 */
public class RefHolder implements OptimizerSetting {
    private final OptimizerInput ref;

    public RefHolder(OptimizerInput ref) {
        this.ref = ref;
    }

    public OptimizerInput getRef() {
        return ref;
    }
}
