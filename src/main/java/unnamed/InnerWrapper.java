/*
 * Deprecated OptimizationData holder that carries one Transform for later retrieval through
 * getInner.
 */
package unnamed;

@Deprecated
public class InnerWrapper implements OptimizationData {
    private final Transform inner;

    public InnerWrapper(Transform inner) {
        this.inner = inner;
    }

    public Transform getInner() {
        return inner;
    }
}
