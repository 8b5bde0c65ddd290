package unnamed;

/**
 * Transforms interval nodes.
 *
 * @param <S> the bound type
 */
public interface IntervalNodeTransformer<S extends Bound> {
    
    /**
     * Transform a node to a new type of node.
     * @param rb Node to transform
     * @return transformed node
     */
    IntervalNode<S> transform(IntervalNode<S> rb);
    
}
