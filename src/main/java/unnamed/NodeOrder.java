package unnamed;

import java.util.Comparator;

/**
 * Orders boundary parts from the largest to the smallest, so that a tree is built on its largest cuts
 * first (DecisionDiagram); distinct parts of one size stay distinct.
 *
 * @param <S> the space
 */
public class NodeOrder<S extends Bound> implements Comparator<Segment4<S>> {

    private final Frame2<S> region;

    public NodeOrder(Frame2<S> region) {
        this.region = region;
    }

    public Frame2<S> getRegion() {
        return region;
    }

    @Override
    public int compare(Segment4<S> o1, Segment4<S> o2) {
        double size1 = o1.getSize();
        double size2 = o2.getSize();
        return size2 < size1 ? -1 : (o1 == o2 ? 0 : +1);
    }
}
