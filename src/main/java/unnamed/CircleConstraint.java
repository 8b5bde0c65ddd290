/*
 * An Emitter whose region is a cylinder around the owner position with its axis along x: half the
 * radius either side along x, and within radius across y and z.
 */
package unnamed;

public class CircleConstraint extends Emitter {
    public CircleConstraint(final FieldElement3 vec, float r, float alpha) {
        super(vec, r, alpha);
    }

    @Override
    public MeshShape getShape() {
        return MeshShape.X;
    }

    @Override
    public boolean contains(final FieldElement3 v) {
        // With radius 2, a point qualifies only when |dx| < 1 and dy² + dz² < radiusSquared.
        if (MathUtil.abs(v.getX() - ((Vector33) owner).x) < radius * 0.5) {
            float dy = v.getY() - ((Vector33) owner).y;
            float dz = v.getZ() - ((Vector33) owner).z;
            if (Math.abs((dy*dy + dz*dz)) < radiusSquared)
                return true;
        }
        return false;
    }


}
