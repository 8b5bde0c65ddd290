/*
 * Maps integer codes to CodedValue objects, reusing two shared instances.
 */
package unnamed;

public class CodedValue extends CodedEnum
{
    public static final CodedValue DEFAULT_INSTANCE = new CodedValue(0, ImageExporter.decode(""));
    public static final CodedValue ALT_INSTANCE = new CodedValue(1, DebugDump.decode(""));

    /**
     * Codes 0 and 1 return the shared constants; any other code builds a fresh instance on each
     * call.
     */
    public static CodedValue forCode(int code)
    {
        return code == 0
            ? DEFAULT_INSTANCE
            : code == 1
            ? ALT_INSTANCE
            : new CodedValue(code, DebugDump.decode(""));
    }

    private CodedValue(int code, String text)
    {
        super(code, text);
    }
}
