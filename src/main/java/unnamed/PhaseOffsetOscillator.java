/*
 * Rotation state whose value maps its current angle linearly from [0, 2π) to [-1, 1), then scales
 * it and adds phase. Each call also rotates by offset plus the value of a nested state, and save,
 * restore and resetAngle act on both states.
 */
package unnamed;

public class PhaseOffsetOscillator extends RotationState
{
  public RotationState inner;

  public PhaseOffsetOscillator(float offset, float phase, RotationState inner)
  {
    super(offset, phase);
    this.inner = inner;
  }
  
  public PhaseOffsetOscillator(float offset, float phase, float imbalance, float direction, RotationState inner)
  {
    super(offset, phase, imbalance, direction);
    this.inner = inner;
  }
  
  public PhaseOffsetOscillator(float offset, float phase, float imbalance, float direction)
  {
    this(offset, phase, imbalance, direction, new ConstantValue(0));
  }

  @Override
  public float getValue()
  {
    // map the angle over a full turn to [-1, 1], then scale and shift
    speed = (angle / 6.2831855F * 2.0F - 1.0F) * scale + phase;
    // The value is computed before rotating, so each call returns the result for the angle before
    // its own step.
    this.rotateBy(offset + inner.getValue());
    return speed;
  }
  
  @Override
  public void save()
  {
    super.save();
    inner.save();
  }
  
  @Override
  public void restore()
  {
    super.restore();
    inner.restore();
  }
  
  @Override
  public void resetAngle()
  {
    super.resetAngle();
    inner.resetAngle();
  }
}
