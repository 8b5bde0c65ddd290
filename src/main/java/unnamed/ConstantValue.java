package unnamed;

/**
 * A wave that keeps one value: it adds nothing to the waves it modulates.
 */
public class ConstantValue extends RotationState
{
   public ConstantValue(float value)
   {
      super(0.0f);
      this.speed = value;
   }

   @Override
   public float getValue()
   {
      return speed;
   }
}
