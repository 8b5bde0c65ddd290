/*
 * Tests whether a point lies in a circular region centred on the owner: first by distance along z,
 * then by squared distance in the xy plane against the inherited radius.
 */
package unnamed;

public class CircleHitTest extends Emitter {
    @Override
    public MeshShape getShape() {
        return MeshShape.Z;
    }

    public CircleHitTest(FieldElement3 owner, float x, float y) {
        super(owner, x, y);
    }

    @Override
    public boolean contains(FieldElement3 position) {
        // The z tolerance is half the radius, so a point somewhat off the owner's plane can still
        // count as inside.
        if (MathUtil.abs(position.getZ() - ((Vector33) owner).z) < radius * 0.5) {
            float xC;
            float yC;
            xC = position.getX() - ((Vector33) owner).x;
            yC = position.getY() - ((Vector33) owner).y;
            if (Math.abs(xC * xC + yC * yC) < radiusSquared) {
                return true;
            }
        }
        return false;
    }
}
