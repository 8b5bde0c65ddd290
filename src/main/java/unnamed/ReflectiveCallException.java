/*
 * An ArithmeticError that passes a localized name and its arguments straight to the superclass.
 */
package unnamed;

public class ReflectiveCallException extends ArithmeticError
{
	private static final long serialVersionUID = 5647178478658937642L;

	public ReflectiveCallException(LocalizedName name, Object... args)
	{
		super(name, args);
	}
}
