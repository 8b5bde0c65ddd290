/*
 * Checked exception whose message is a fixed prefix followed by the class's string form.
 */
package unnamed;

import javax.annotation.Nonnull;

public class UnsupportedClassException extends Exception
{

	public UnsupportedClassException(@Nonnull Class<?> cls)
	{
		super(Messages.decode("") + cls);
	}

}
