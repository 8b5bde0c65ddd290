/*
 * Gives codes 6, 7 and -1 shared instances, each holding text decoded at class load, and ofCode
 * picks one by asking CodedEnum.matchesCode in the order 6, 7, -1.
 */
package unnamed;

public class CompressionMode extends CodedEnum
{

    public static final CompressionMode CODE_6 = new CompressionMode(6, SuffixKeys.decode(""));
    public static final CompressionMode CODE_MINUS_1;
    public static final CompressionMode CODE_7 = new CompressionMode(7, ByteChunks.unscramble(""));

    /**
     * Static initializers run in text order, so CODE_MINUS_1 stays null until this block runs,
     * after CODE_6 and CODE_7 are built.
     */
    static
    {
        CODE_MINUS_1 = new CompressionMode(-1, SuffixKeys.decode(""));
    }

    private CompressionMode(int[] codes, String string)
    {
        super(codes, string);
    }

    private CompressionMode(int code, String string)
    {
        super(code, string);
    }

    //Returns the shared instance for a known code, else a new one.
    public static CompressionMode ofCode(int code)
    {
        if (CodedEnum.matchesCode(code, 6))
        {
            return CODE_6;
        }
        if (CodedEnum.matchesCode(code, 7))
        {
            return CODE_7;
        }
        if (CodedEnum.matchesCode(code, -1))
        {
            return CODE_MINUS_1;
        }
        // Any other code gets a fresh instance on each call, so two results for the same unknown
        // code are distinct objects.
        return new CompressionMode(code, ByteChunks.unscramble(""));
    }
}
