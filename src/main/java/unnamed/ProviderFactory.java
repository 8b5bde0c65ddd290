/*
 * Factory interface that produces a Provider from an Evaluator4.
 */
package unnamed;

public abstract interface ProviderFactory
{
  public abstract Provider create(Evaluator4 evaluator);
}
