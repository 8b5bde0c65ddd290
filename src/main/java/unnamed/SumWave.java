/*
 * A RotationState whose value is a truncated odd-harmonic sine series, which also drives a nested
 * RotationState. Reset, save and restore reach both states, so they stay in step.
 */
package unnamed;

public class SumWave
    extends RotationState {

    public RotationState inner;
    public int terms;

    @Override
    public void resetAngle() {
        super.resetAngle();
        inner.resetAngle();
    }

    @Override
    public float getValue() {
        // Sum of the odd sine harmonics up to terms, then scaled and shifted.
        speed = 0.0F;
        // With the default terms of 3, the loop adds sin(angle) + sin(3·angle)/3.
        for (int i = 1; i <= terms; i += 2) {
            speed += (1D / (double) i) * (float) Math.sin(i * angle);
        }

        speed *= scale;
        speed += phase;
        // The angle advances by offset plus the inner value only after the sum is taken, so the
        // result belongs to the angle before this call.
        rotateBy(offset + inner.getValue());
        return speed;
    }

    public SumWave(float v1, float v2, float v3, float v4) {
        this(v1, v2, v3, v4, new ConstantValue(0.0F));
    }

    @Override
    public void save() {
        super.save();
        inner.save();
    }

    @Override
    public void restore() {
        super.restore();
        inner.restore();
    }

    public SumWave(float v1, float v2, RotationState innerState) {
        super(v1, v2);
        terms = 3;
        inner = innerState;
    }

    public SumWave(float v1, float v2, float v3, float v4, RotationState innerState) {
        super(v1, v2, v3, v4);
        terms = 3;
        inner = innerState;
    }
}
