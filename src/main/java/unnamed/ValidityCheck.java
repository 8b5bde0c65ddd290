/*
 * Accepts a ScalarSegment exactly when the segment's own check() returns true.
 */
package unnamed;

public final class ValidityCheck implements ValidityRule
{
	public ValidityCheck()
	{
	}

	@Override
	public boolean accepts(ScalarSegment c)
	{
		return c.check();
	}
	
}
