/*
 * Implements Factory by forwarding each request to StatementBuilder. The update, call and insert
 * methods differ only in the fixed first argument they prepend (1, 2 and 6). The other builders
 * pass their arguments through unchanged. bind wraps a built Settings and an entry list in an
 * ExportSettings.
 */
package unnamed;

public class RequestFactory implements Factory
{

	private Spec context;

	public Settings createUpdate( int size, String table, String pk )
	{
		return StatementBuilder.build( 1, size, table, pk );
	}

	/**
	 * Takes int plus three Strings and so reaches a different build overload than createBatch,
	 * whose second argument is an int.
	 */
	public Settings createDelete( int arg0, String arg1, String arg2, String arg3 )
	{
		return StatementBuilder.build( arg0, arg1, arg2, arg3 );
	}

	public Settings createCall( int size, String procedure, String pk )
	{
		return StatementBuilder.build( 2, size, procedure, pk );
	}

	public Settings createInsert( int size, String table, String identityKey )
	{
		return StatementBuilder.build( 6, size, table, identityKey );
	}

	public Settings createNamed( String sql )
	{
		return StatementBuilder.buildNamed( sql );
	}

	public RequestFactory( Spec context )
	{
		this.context = context;
	}

	/**
	 * The entry list is passed first and the request second, the reverse of this method's
	 * parameter order.
	 */
	public ProjectSettings bind( Settings request, EntryList3 entries )
	{
		return new ExportSettings( entries, request );
	}


    public Settings createStatement( int parameterCount, String primaryKeyType, String primaryKey )
    {
        return StatementBuilder.build( parameterCount, primaryKeyType, primaryKey );
    }


    public Settings createBatch( int arg0, int arg1, String arg2, String arg3 )
    {
        return StatementBuilder.build( arg0, arg1, arg2, arg3 );
    }

    public Settings createArray( String[] coeff )
    {
        return StatementBuilder.buildArray( coeff );
    }

    public Settings createQuery( String query )
    {
        return StatementBuilder.buildQuery( query );
    }

}
