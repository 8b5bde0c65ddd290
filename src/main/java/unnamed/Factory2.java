package unnamed;

/**
 * An optimizer of differentiable functions of several variables.
 */
@Deprecated
public interface Factory2 extends Listener4<VectorFunction> {
}
