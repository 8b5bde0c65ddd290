/*
 * Defines eight CodedEnum constants numbered 1 to 8, each paired with a decoded token, and maps an
 * integer code back to its constant. fromCode returns the shared instance for 1 through 8. Any
 * other code, including 0 and negatives, gets a fresh instance with a fallback token, so identity
 * comparison works only for the eight known codes.
 */
package unnamed;

public class TypeCode extends CodedEnum
{

	public static final TypeCode TYPE_1 = new TypeCode( 1, EmptyMessages.decodeString("") );

	public static final TypeCode TYPE_2 = new TypeCode( 2, FileHeader2.decodeText("") );

	public static final TypeCode TYPE_3 = new TypeCode( 3, EmptyMessages.decodeString("") );

	public static final TypeCode TYPE_4 = new TypeCode( 4, FileHeader2.decodeText("") );

	public static final TypeCode TYPE_5 = new TypeCode( 5, EmptyMessages.decodeString("") );

	public static final TypeCode TYPE_6 = new TypeCode( 6, FileHeader2.decodeText("") );

	public static final TypeCode TYPE_7 = new TypeCode( 7, EmptyMessages.decodeString("") );

	public static final TypeCode TYPE_8 = new TypeCode( 8, FileHeader2.decodeText("") );

	/**
	 * Private, so instances come only from the constants and fromCode.
	 */
	private TypeCode( int typeCode, String token )
	{
		super( typeCode, token );
	}


    public static TypeCode fromCode( int code ) {

        if(code == 1)
            return TYPE_1;

        if(code == 2)
            return TYPE_2;

        if(code == 3)
            return TYPE_3;

        if(code == 4)
            return TYPE_4;

        if(code == 5)
            return TYPE_5;

        if(code == 6)
            return TYPE_6;

        if(code == 7)
            return TYPE_7;

        if(code == 8)
            return TYPE_8;

        // Each call for an unknown code builds a new object, so two calls with the same code
        // return distinct instances.
        return new TypeCode(code, FileHeader2.decodeText(""));
    }
}
