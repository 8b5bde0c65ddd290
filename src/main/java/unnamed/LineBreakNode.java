package unnamed;

/**
 * A formula token of the union operator: it joins areas and computes nothing.
 */
public interface LineBreakNode {
}
