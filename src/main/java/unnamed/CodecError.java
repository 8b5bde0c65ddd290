/*
 * An Error that carries an optional numeric code, with static helpers that build a readable
 * message from a position, an offending character and a token. describe assembles the text and
 * uses escape to make the character and token printable. The seven-argument constructor passes
 * describe's result to the (message, code) constructor.
 */
package unnamed;

public class CodecError
    extends Error
{
/** Our optional error code. */
    public int code;

    /**
     * Builds the escaped copy one character at a time. Backslash, both quote marks, backspace,
     * form feed, newline, carriage return and tab each become a decoded replacement text. NUL
     * characters are dropped, and printable ASCII is copied as it is.
     */
    public static final String escape(String value)
    {
	StringBuffer buffer = new StringBuffer();

        for(int n=0; n<value.length(); n++)
        {
            switch(value.charAt(n))
            {
            case 92:
                buffer.append(ObscuredText.decode(""));
                break;
            case 34:
                buffer.append(ObscuredText.decode(""));
                break;
            case 39:
                buffer.append(EncodedText.decode(""));
                break;
            case 8:
                buffer.append(EncodedText.decode(""));
                break;
            case 12:
                buffer.append(ObscuredText.decode(""));
                break;
            case 10:
                buffer.append(EncodedText.decode(""));
                break;
            case 13:
                buffer.append(EncodedText.decode(""));
                break;
            case 9:
                buffer.append(ObscuredText.decode(""));
                break;
            case 0:
                break;
            default:
	    {
	        char ch = value.charAt(n);

                // A character outside printable ASCII 32..126 becomes a decoded prefix followed by
                // the last four characters of another decoded text joined to the lowercase hex
                // code; for example 'é' (233) contributes the hex "e9".
                if(ch < 32 || ch > 126)
                {
		    String buffer2;

                    buffer2 = EncodedText.decode("") + Integer.toString(ch, 16);
                    buffer.append(ObscuredText.decode("") + buffer2.substring(buffer2.length()-4, buffer2.length()));
                }
                else
                    buffer.append(ch);
                break;
	    }
            }
        }

	return(buffer.toString());
    }

    public static final int LEVEL_NONE = 0;

    public static final int LEVEL_INFO = 1;

    public static final int LEVEL_WARN = 2;

    public static final int LEVEL_ERROR = 3;

    public CodecError()
    {
    }

    public CodecError(String message
                              , int     code)
    {
	super(message);

        this.code = code;
    }

    @Override
    public String getMessage()
    {
	return(super.getMessage());
    }

/** Our constructor. */
    public CodecError(boolean binary
                              , int     length
                              , int     row
                              , int     column
                              , String  token
                              , char    mask
                              , int     code)
    {
	this(describe(binary, length, row, column, token, mask), code);
    }

    public static String describe(final boolean binary
                                         , final int     length
                                         , final int     row
                                         , final int     column
                                         , final String  token
                                         , final char    mask)
    {
	String buffer;

        buffer = EncodedText.decode("");
        // When binary is true, a decoded text stands in for the whole character part; otherwise
        // the escaped mask character and its numeric code follow the column.
        buffer = buffer + row + ObscuredText.decode("") + column + EncodedText.decode("") + (binary ? ObscuredText.decode("") : "" + escape("" + mask) + "" + EncodedText.decode("") + (int) mask + ObscuredText.decode(""));

        buffer = buffer + EncodedText.decode("") + escape(token) + "";

	return(buffer);
    }
}
