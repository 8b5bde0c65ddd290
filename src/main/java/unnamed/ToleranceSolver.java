/*
 * Provides constructors that pass tolerance settings to AbstractSolver along with Level2.DEFAULT;
 * the no-argument form equals ToleranceSolver(1e-6).
 */
package unnamed;

public class ToleranceSolver
  extends AbstractSolver
{
  public ToleranceSolver(double rel, double abs, double tolerance)
  {
    super(rel, abs, tolerance, Level2.DEFAULT);
  }
  
  public ToleranceSolver(double tolerance)
  {
    super(tolerance, Level2.DEFAULT);
  }
  
  public ToleranceSolver()
  {
    super(1.0E-006D, Level2.DEFAULT);
  }
  
  public ToleranceSolver(double rel, double abs)
  {
    super(rel, abs, Level2.DEFAULT);
  }
}
