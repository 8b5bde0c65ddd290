/*
 * Signals an iteration failure with a fixed localized message and no arguments.
 */
package unnamed;

public class DefaultIterationException
  extends ArithmeticError
{
  private static final long serialVersionUID = 1784999305030258247L;
  
  public DefaultIterationException()
  {
    super(LocalizedFormats.DEFAULT_ITERATION_ERROR);
  }
}
