package unnamed;

/**
 * A rotation of the sphere as a transform of its points and circles (RotationalJoint.create); the arcs
 * of a circle keep their angles, as the circle's frame turns with it.
 */
public class RotationTransform implements CoordinateTransform<SerializationProxy, Wrapper3> {

    private final Rotation rotation;

    public RotationTransform(Rotation rotation) {
        this.rotation = rotation;
    }

    @Override
    public Point<SerializationProxy> apply(Point<SerializationProxy> point) {
        return new GeoPoint(rotation.apply(((GeoPoint) point).getCartesian()));
    }

    @Override
    public TagNames<SerializationProxy> apply(TagNames<SerializationProxy> hyperplane) {
        RotationalJoint circle = (RotationalJoint) hyperplane;
        return new RotationalJoint(rotation.apply(RotationalJoint.firstOf(circle)), rotation.apply(RotationalJoint.secondOf(circle)),
                rotation.apply(RotationalJoint.thirdOf(circle)), RotationalJoint.lengthOf(circle), null);
    }

    @Override
    public Segment4<Wrapper3> apply(Segment4<Wrapper3> sub, TagNames<SerializationProxy> original, TagNames<SerializationProxy> transformed) {
        return sub;
    }
}
