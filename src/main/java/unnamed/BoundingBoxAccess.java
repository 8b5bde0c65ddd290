package unnamed;

/**
 * Marks the constructor of {@link BoundingBox} that other classes may call; it is passed as {@code null}.
 */
final class BoundingBoxAccess {

    private BoundingBoxAccess() {
    }
}
