/*
 * Tests whether the line from an anchored point meets a circle, filling one reused Result2 that
 * getResult exposes until the next call.
 */
package unnamed;

/**
 * The Class SphereIntersector.
 */
public class SphereIntersector implements Matcher2 {

    /** result. */
    private Result2 result = new Result2();

    /** The scene circle. */
    private Circle scene;

    /**
     * Gets the result.
     *
     * @return the result
     */
    @Override
    public Result2 getResult() {
        return result;
    }

    public SphereIntersector(Circle scene) {
        this.scene = scene;
    }

    @Override
    public boolean matches(AnchoredPoint pivot) {
        // Clearing first keeps a miss from reporting the previous call's hit.
        result.reset();
        Vector2 anchor = scene.toLocal(pivot);
        float squaredDistance = anchor.lengthSquared();
        float scene = anchor.dot(pivot.copyAnchor());
        float radius = this.scene.getRadius();
        // With a unit direction, this is the squared radius minus the squared distance from the
        // center to the line.
        float reciprocal = radius * radius - (squaredDistance - scene * scene);
        if (reciprocal >= 0) {
            result.hit = true;
            // Subtracting the root takes the nearer crossing: squaredDistance 34, projection 5,
            // radius 5 gives 16, so the distance is 1.
            result.distance = scene - (float) Math.sqrt(reciprocal);
            result.point = pivot.pivotAround(result.distance);
            result.normal = result.point.offsetFrom(this.scene).normalize();
        }
        return result.hit;
    }
}
