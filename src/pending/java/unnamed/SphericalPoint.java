package unnamed;

public class SphericalPoint extends AbstractBoundary<SerializationProxy, Wrapper3> {

    @Override
    public AbstractBoundary<SerializationProxy, Wrapper3> createSibling(final TagNames<SerializationProxy> names, final Frame2<Wrapper3> node) {
        return new SphericalPoint(names, node);
    }

    public SphericalPoint(final TagNames<SerializationProxy> names, final Frame2<Wrapper3> node) {
        super(names, node);
    }

    @Override
    public SplitResult<SerializationProxy> splitAt(final TagNames<SerializationProxy> names) {
        final RotationalJoint s0 = (RotationalJoint) getShape();
        final RotationalJoint s1 = (RotationalJoint) names;
        final double delta = Angles.difference(s0.getEast(), s1.getEast());
        if (delta < s0.getNorth() || delta > Math.PI - s0.getNorth())
            return new SplitResult<SerializationProxy>(null, null);
        else {
            final Arc border = s0.arcTo(s1);
            final SphereShape intersection = (SphereShape) getSphere();
            final ArcPair intersect = intersection.intersect(border);
            final SphereShape s01 = intersect.getFirst();
            final SphereShape s11 = intersect.getSecond();
            return new SplitResult<SerializationProxy>(
                s01 == null ? null : new SphericalPoint(s0.getTags(), s01),
                s11 == null ? null : new SphericalPoint(s0.getTags(), s11));
        }
    }

}
