package unnamed;

/**
 * The marker argument of the RotationalJoint constructor that RotationTransform calls; it carries nothing.
 */
public final class AccessTag {

    private AccessTag() {
    }
}
