/*
 * Computes the next state vector by one of two update rules, writing into the inherited result
 * array and saving the derivative row it used. copy() and the copy constructor both pass the
 * existing state to the superclass.
 */
package unnamed;

public class ArrayStepper
  extends AbstractStepState
{
  private static final long serialVersionUID = 20111120L;
  
  @Override
  public VectorState copy()
  {
    return new ArrayStepper(this);
  }
  
  public ArrayStepper() {}
  
  @Override
  public void update(double gamma, double delta)
  {
    int index;
    // The negated test also sends a NaN gamma to this branch, and when there is no previous vector
    // it always takes current minus delta times the derivative.
    if ((this.previous == null) || !(gamma <= 0.5D))
    {
      for (index = 0; index < this.result.length; index++) {
        this.result[index] = (this.current[index] - delta * this.derivatives[0][index]);
      }
      System.arraycopy(this.derivatives[0], 0, this.lastDerivative, 0, this.lastDerivative.length);
    }
    else
    {
      // Otherwise it steps from the previous vector, scaled by gamma and the inherited factor.
      for (index = 0; index < this.result.length; index++) {
        this.result[index] = (this.previous[index] + gamma * this.factor * this.derivatives[0][index]);
      }
      System.arraycopy(this.derivatives[0], 0, this.lastDerivative, 0, this.lastDerivative.length);
    }
  }
  
  public ArrayStepper(ArrayStepper that)
  {
    super(that);
  }
}
