/*
 * Returns the mean of the arguments through Stats.mean, or 0 when there are none.
 */
package unnamed;

public final class MeanFunction extends VarArgsFunction
{
	@Override
	public double apply(final double[] n_all)
	{
		return n_all.length > 0 ? Stats.mean(n_all) : 0;
	}
}
