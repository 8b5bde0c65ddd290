package unnamed;

/**
 * Tests a ray for a hit and keeps the result of the last test.
 */
public interface IntersectionTester {

    boolean intersect(TransformNode ray);

    IntersectionResult getResult();
}
