/*
 * Boundary piece whose hyperplane is a RotationalJoint and whose remaining region is an ArcSet.
 * split checks whether a cutting joint misses this piece, and otherwise divides the region by the
 * arc where the two meet. build lets the base class create pieces of this type.
 */
package unnamed;

public class SphericalPoint extends AbstractBoundary<SerializationProxy, Wrapper3> {

    @Override
    public AbstractBoundary<SerializationProxy, Wrapper3> build(final TagNames<SerializationProxy> names, final Frame2<Wrapper3> node) {
        return new SphericalPoint(names, node);
    }

    public SphericalPoint(final TagNames<SerializationProxy> names, final Frame2<Wrapper3> node) {
        super(names, node);
    }

    @Override
    public SplitResult<SerializationProxy> split(final TagNames<SerializationProxy> names) {
        final RotationalJoint s0 = (RotationalJoint) getHyperplane();
        final RotationalJoint s1 = (RotationalJoint) names;
        // If the angular difference is below s0's length or above π minus it, neither side gets a
        // part. For example, length 0.1 and delta 0.05 give (null, null).
        final double delta = Angles.difference(s0.getFirst(), s1.getFirst());
        if (delta < s0.getLength() || delta > Math.PI - s0.getLength())
            return new SplitResult<SerializationProxy>(null, null);
        else {
            final Arc border = s0.toArc(s1);
            final ArcSet intersection = (ArcSet) getRemainingRegion();
            final ArcPair intersect = intersection.intersect(border);
            final ArcSet s01 = intersect.getFirst();
            final ArcSet s11 = intersect.getSecond();
            // Each non-null side becomes a new piece with its own duplicated hyperplane, so the
            // pieces do not share one; a null side stays null.
            return new SplitResult<SerializationProxy>(
                s01 == null ? null : new SphericalPoint(s0.duplicate(), s01),
                s11 == null ? null : new SphericalPoint(s0.duplicate(), s11));
        }
    }

}
