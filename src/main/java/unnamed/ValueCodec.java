/*
 * Static converters between primitive values and their String form, plus thin pass-throughs to
 * XMPUtilsImpl. Every parse method rejects null or empty input with ParseFailure code 5, and the
 * numeric parsers also turn NumberFormatException into that code. fromInt, fromLong and fromDouble
 * use String.valueOf; date-times go through IsoDateTimeUtil in both directions, and byte arrays go
 * through Base64Codec. The XMPMeta methods forward their arguments to one XMPUtilsImpl method
 * each, directly or, for writeWithDefault, via writeFlagged, so that method decides their
 * behaviour and exceptions.
 */
package unnamed;

import com.adobe.internal.xmp.XMPDateTime;
import com.adobe.internal.xmp.XMPException;
import com.adobe.internal.xmp.XMPMeta;
import com.adobe.internal.xmp.impl.XMPUtilsImpl;
import com.adobe.internal.xmp.options.PropertyOptions;
import com.adobe.internal.xmp.options.TemplateOptions;
import java.security.NoSuchAlgorithmException;

/**
 * Static helpers for converting values to and from their <code>String</code> form and for
 * delegating record operations on {@link XMPMeta} instances.
 */
public class ValueCodec
{
    /**
     * The private constructor prevents instances, since every member is static.
     */
    private ValueCodec()
    {
    }

    public static String fromDouble(double value)
    {
        return String.valueOf(value);
    }

    /**
     * Creates a {@link XMPDateTime} from its <code>String</code> form.
     *
     * @param value The value to parse.
     * @throws ParseFailure if <code>value</code> is null or empty.
     */
    public static XMPDateTime parseUrl(String value) throws ParseFailure
    {
        if ((value != null) && (value.length() != 0)) {
            // Parses the text as a date-time through IsoDateTimeUtil.
            return IsoDateTimeUtil.parseDateTime(value);
        }
        throw new ParseFailure(FilterIterator.j(""), 5);
    }

    public static String fromLong(long value)
    {
        return String.valueOf(value);
    }

    /**
     * Decodes the bytes of an encoded <code>String</code> value.
     *
     * @param value A <code>String</code> object representing the encoded value.
     */
    public static byte[] toEncodedBytes(String value) throws ParseFailure
    {
        try {
            // getBytes uses the platform default charset. Any Throwable, including the
            // NullPointerException from a null value, becomes a ParseFailure that keeps the cause.
            return Base64Codec.decode(value.getBytes());
        }
        catch (Throwable e) {
            throw new ParseFailure(TextDecoder.decode(""), 5, e);
        }
    }

    public static String fromBoolean(boolean value)
    {
        return value ? "" : "";
    }

    public static String bytesToString(byte[] value)
    {
        // Turns the encoded bytes into a String with the platform default charset.
        return new String(Base64Codec.encode(value));
    }

    /**
     * Creates an <code>int</code> value from a value stored as a <code>String</code> that was originally encoded as an <code>int</code>.
     *
     * @throws ParseFailure if the value cannot be created for any reason (invalid value, format, etc).
     */
    public static int parseInt(String value) throws ParseFailure
    {
        try {
            if ((value == null) || (value.length() == 0)) {
                // This ParseFailure is not a NumberFormatException, so the catch below lets it
                // pass through unchanged.
                throw new ParseFailure(FilterIterator.j(""), 5);
            }

            /*
            * Check for hex values
            */
            if (value.startsWith(TextDecoder.decode(""))) {
                return Integer.parseInt(value.substring(2), 16);
            }

            return Integer.parseInt(value);
        }
        catch (NumberFormatException e) {
            throw new ParseFailure(FilterIterator.j(""), 5);
        }
    }

    public static long parseLong(String value) throws ParseFailure
    {
        try {
            if ((value == null) || (value.length() == 0)) {
                throw new ParseFailure(TextDecoder.decode(""), 5);
            }

            /*
            * Check for hex values
            */
            if (value.startsWith(FilterIterator.j(""))) {
                // Same prefix handling as parseInt, but with long range, so hex digits past 63
                // bits end in ParseFailure.
                return Long.parseLong(value.substring(2), 16);
            }

            return Long.parseLong(value);
        }
        catch (NumberFormatException e) {
            throw new ParseFailure(TextDecoder.decode(""), 5);
        }
    }

    public static boolean parseBoolean(String value) throws ParseFailure
    {
        if ((value == null) || (value.length() == 0)) {
            throw new ParseFailure(TextDecoder.decode(""), 5);
        }

        // Try an integer and check for 0 false
        value = value.toLowerCase();
        try {
            // Any integer other than 0, such as -1 or 7, counts as true.
            return Integer.parseInt(value) != 0;
        }
        catch (NumberFormatException e) {
            // Text that is not numeric is true only when it matches one of the four decoded words;
            // anything else gives false rather than an exception.
            return FilterIterator.j("").equals(value) || TextDecoder.decode("").equals(value)
                    || FilterIterator.j("").equals(value) || TextDecoder.decode("").equals(value);
        }
    }

    public static void writeFlagged(XMPMeta source, XMPMeta target, boolean copyAll, boolean throwIfNoExist, boolean throwIfDestExist) throws XMPException {
        // Passes all five arguments unchanged to XMPUtilsImpl.appendProperties.
        XMPUtilsImpl.appendProperties(source, target, copyAll, throwIfNoExist, throwIfDestExist);
    }

    public static void writeWithFlags(XMPMeta source, String sourceKey, String destKey, boolean throwIfNoExist, boolean throwIfDestExist) throws XMPException {
        // Passes all five arguments unchanged to XMPUtilsImpl.removeProperties.
        XMPUtilsImpl.removeProperties(source, sourceKey, destKey, throwIfNoExist, throwIfDestExist);
    }

    public static void writeWithDefault(XMPMeta source, XMPMeta target, boolean copyAll, boolean throwIfNoExist) throws XMPException {
        // Same as writeFlagged with the last flag fixed to false.
        writeFlagged(source, target, copyAll, throwIfNoExist, false);
    }

    public static void writeRecordTo(XMPMeta source, String sourceKey, String destKey, String flagKey, PropertyOptions flag, boolean sourceRequired) throws XMPException {
        // Passes the arguments to XMPUtilsImpl.separateArrayItems.
        XMPUtilsImpl.separateArrayItems(source, sourceKey, destKey, flagKey, flag, sourceRequired);
    }

    public static String writeRecord(XMPMeta source, String sourceKey, String destKey, String flagKey, String enumKey, boolean destRequired) throws XMPException {
        // Returns whatever XMPUtilsImpl.catenateArrayItems produces for these arguments.
        return XMPUtilsImpl.catenateArrayItems(source, sourceKey, destKey, flagKey, enumKey, destRequired);
    }

    public static void copyWithOptions(XMPMeta source, XMPMeta target, TemplateOptions options) throws XMPException {
        // Passes the arguments to XMPUtilsImpl.applyTemplate.
        XMPUtilsImpl.applyTemplate(source, target, options);
    }

    public static void writeBothRecords(XMPMeta source, XMPMeta target, String sourceKey, String destKey, String enumKey, String altEnumKey, PropertyOptions flag) throws XMPException {
        // Passes the arguments to XMPUtilsImpl.duplicateSubtree.
        XMPUtilsImpl.duplicateSubtree(source, target, sourceKey, destKey, enumKey, altEnumKey, flag);
    }

    public static void hashRecord(XMPMeta source, StringBuilder key1, StringBuilder key2, StringBuilder value) throws NoSuchAlgorithmException, XMPException {
        // Hands the three StringBuilders to XMPUtilsImpl.packageForJPEG as given.
        XMPUtilsImpl.packageForJPEG(source, key1, key2, value);
    }

    public static String fromInt(int value)
    {
        return String.valueOf(value);
    }

    public static double parseDouble(String value) throws ParseFailure
    {
        try {
            if ((value == null) || (value.length() == 0)) {
                throw new ParseFailure(FilterIterator.j(""), 5);
            }

            return Double.parseDouble(value);
        }
        catch (NumberFormatException e) {
            throw new ParseFailure(TextDecoder.decode(""), 5);
        }
    }

    public static String addressToString(XMPDateTime value)
    {
        // Formats through IsoDateTimeUtil.formatDateTime.
        return IsoDateTimeUtil.formatDateTime(value);
    }

    public static void copyRecord(XMPMeta source, XMPMeta target) throws XMPException {
        // Passes both instances to XMPUtilsImpl.mergeFromJPEG.
        XMPUtilsImpl.mergeFromJPEG(source, target);
    }

    // Undoes an alternating XOR mask, working from the last character backwards
    public static String decodeString(Object value) {
        // A non-String argument throws ClassCastException, and null throws NullPointerException at
        // length().
        String raw = (String) value;

        int len = raw.length();
        char[] data = new char[len];
        int idx = len - 1;

        char key1 = (char) (5 << 4);
        char key2 = (char) (3 << 1 ^ 5 << 4);
        // Keys are chosen by position counted from the end. The last character uses key2, the one
        // before it key1, and so on, so a 3-character input uses key2 at indices 2 and 0 and key1
        // at index 1. XOR undoes itself, so running the result through again restores the input.
        for (int i = idx; i >= 0; i -= 2) {
            data[i] = (char) (raw.charAt(i) ^ key2);

            if (i - 1 >= 0) {
                data[(i - 1)] = (char) (raw.charAt(i - 1) ^ key1);
            }
        }
        return new String(data);
    }

    public static String decode(Object s) {
        // Returns the argument unchanged, typed as a String; any other type throws
        // ClassCastException.
        return (String) s;
    }
}
