/*
 * Handles a tag whose value is a date. Reading turns the field's decoded string into a Date by
 * trying one pattern and then a second. Encoding is refused with an exception whose message
 * includes the value and its description, and isEmpty always reports true.
 */
package unnamed;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateValueHandler extends LicenseInfo {

    private static final DateFormat primaryFormat = new SimpleDateFormat(StringLookupA.decodeString(""));
    private static final DateFormat fallbackFormat = new SimpleDateFormat(IIOUtil.j(""));

    public DateValueHandler(
            final String tagName, final int tagCount, final TiffTag tagType, final int byteCount) {
        super(tagName, tagCount, tagType, byteCount);
    }

    /**
     * Writing is never supported: every call throws, so this handler can only be used to read such
     * tags.
     */
    public byte[] encode(final TiffTag tag, final Object value, final int position) throws WrappedException {
        throw new WrappedException(new StringBuilder().append(IIOUtil.j("")).append(value).append(StringLookupA.decodeString("")).append(ErrorReporter.describe(value)).append(IIOUtil.j("")).toString());
    }

    public boolean isEmpty() {
        return true;
    }

    @Override
    public String toString() {
        return StringLookupA.decodeString("") + version + IIOUtil.j("") + name+ StringLookupA.decodeString("") + IIOUtil.j("");
    }

    public Object read(final KeyedEntry key) throws ValidationException {
        // The field type does the raw decoding; the cast below assumes it yields a String,
        // otherwise a ClassCastException escapes before any parsing is tried.
        Object parsed = key.fieldType.read(key);

        String dateValueString = (String)parsed;

        // Try the primary format first, then the fallback format
        try {
            return primaryFormat.parse(dateValueString);
        }
        catch (Exception e) {
            try {
                return fallbackFormat.parse(dateValueString);
            }
            catch (Exception e2) {
                ErrorReporter.report(e2);
            }
        }

        // Reached only when both patterns fail: the error has been reported and the unparsed
        // string is returned, so callers may get either a Date or a String.
        return parsed;
    }
}
