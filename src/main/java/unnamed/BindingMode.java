package unnamed;

/**
 * How a binding keeps its target in step with its source: once when bound, on every change of
 * the source, or also back from the target to the source.
 */
public enum BindingMode {
    READ_ONCE, READ, READ_WRITE
}
