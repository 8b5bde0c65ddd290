package unnamed;

public final class ValidityCheck implements ValidityRule
{
	public ValidityCheck()
	{
	}

	@Override
	public boolean isValid(Checkable c)
	{
		return c.check();
	}
	
}
