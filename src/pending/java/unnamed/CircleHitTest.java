package unnamed;

public class CircleHitTest extends Emitter {
    @Override
    public HitShape getType() {
        return HitShape.CIRCLE;
    }

    public CircleHitTest(FieldElement3 owner, float x, float y) {
        super(owner, x, y);
    }

    @Override
    public boolean isHit(FieldElement3 position) {
        if (MathUtil.abs(position.getZ() - ((Vector3) vector).z) < radius * 0.5) {
            float xC;
            float yC;
            xC = position.getX() - ((Vector3) vector).x;
            yC = position.getY() - ((Vector3) vector).y;
            if (Math.abs(xC * xC + yC * yC) < radiusSquared) {
                return true;
            }
        }
        return false;
    }
}
