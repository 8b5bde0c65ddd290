package unnamed;

import java.util.Collection;

/**
 * What an internal node of a region's tree holds once boundary attributes are asked
 * (DecisionDiagram.getTree(true)): the parts of its cut with the outside and the inside on the plus
 * side, and the nodes that split them.
 *
 * @param <S> the space
 */
public class BoundaryAttribute<S extends Bound> {

    private final Segment4<S> plusOutside;
    private final Segment4<S> plusInside;
    private final Collection<IntervalNode<S>> splitters;

    public BoundaryAttribute(Segment4<S> plusOutside, Segment4<S> plusInside, Collection<IntervalNode<S>> splitters) {
        this.plusOutside = plusOutside;
        this.plusInside = plusInside;
        this.splitters = splitters;
    }

    /** The part of the cut with the outside on its plus side. */
    public Segment4<S> getFirst() {
        return plusOutside;
    }

    /** The part of the cut with the inside on its plus side. */
    public Segment4<S> getSecond() {
        return plusInside;
    }

    public Collection<IntervalNode<S>> getNodes() {
        return splitters;
    }
}
