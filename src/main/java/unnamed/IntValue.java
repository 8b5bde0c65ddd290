/*
 * Coded enum over ints; of returns the shared EMPTY constant when matches accepts the value
 * against 0, otherwise a new instance with a decoded name.
 */
package unnamed;

public class IntValue extends CodedEnum
{
	private IntValue( final int[] values, final String name )
	{
		super( values, name );
	}

	public static final IntValue EMPTY = new IntValue( 0, "" );

	private IntValue( final int value, final String name )
	{
		super( value, name );
	}

	public static IntValue of( final int value )
	{
		if ( matches( value, 0 ) )
		{
			return EMPTY;
		}
		else
		{
			return new IntValue( value, Symbol.decode("") );
		}
	}

}
