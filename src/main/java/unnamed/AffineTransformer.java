/*
 * Moves bounds by a translation taken from the source plane's origin, which is mapped through
 * baseTransform and then into the target plane. The translation is rebuilt only when a different
 * source object arrives and is reused otherwise.
 */
package unnamed;

public class AffineTransformer implements CoordinateTransform<DefaultFactory,NodeItem> {

    private Angles baseTransform;

    /**
     * Compared by reference, so a distinct but equal source still forces a rebuild.
     */
    private Plane cachedSource;
    private CoordinateTransform<NodeItem,Interval2> cachedTransform;

    public AffineTransformer(Angles baseTransform) {
        this.baseTransform = baseTransform;
    }

    public Segment4<NodeItem> apply(Segment4<NodeItem> bounds, TagNames<DefaultFactory> source, TagNames<DefaultFactory> target) {

        // rebuild the cached translation only when the source changes
        if(source != cachedSource) {
            Plane s = (Plane) source;
            Plane t = (Plane) target;

            // The U and V of this point become the offsets of the cached transform, whose other
            // coefficients are fixed at 1, 0, 0, 1.
            PlanarPoint target2 = t.forward(apply(s.getOrigin()));
            cachedSource = (Plane) source;
            cachedTransform = AffineTransforms.create(1, 0, 0, 1, target2.getU(), target2.getV());
        }
        Segment4<NodeItem> newBounds = ((SplitSearchProblem) bounds).map(cachedTransform);
        return newBounds;


    }

    public Plane apply(TagNames<DefaultFactory> target) {
        return ((Plane) target).translate(baseTransform);
    }

    public Angles apply(Point<DefaultFactory> transformFn) {
        return new Angles(1 ,(Angles)transformFn ,1 , baseTransform);
    }
}
