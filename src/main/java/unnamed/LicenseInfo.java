/*
 * Record of a name, a version number, flags, a check object and an array of TiffTag parts, all in
 * final fields. Encoding is delegated to the given tag, and reading to the entry's field type.
 * Every other constructor funnels into the five-argument array constructor; when flags or the
 * check are left out they become -1 and DEFAULT_CHECK. isExpired, isEmpty, isRevoked and isValid
 * return false whatever the fields hold.
 */
package unnamed;

public class LicenseInfo implements CodedEnum2, TagConstants {
    public final int version;
    public final String name;
    public final int flags;
    public final NamedCheck extra;

    /**
     * The String extra argument is not used; DEFAULT_CHECK is passed in its place, and flags
     * passes through unchanged.
     */
    public LicenseInfo(String name, int ver, TiffTag[] UGC, int flags, String extra) {
        this(name, ver, UGC, flags, DEFAULT_CHECK);
    }

    public byte[] encode(TiffTag element, Object nodeContent,
                         int firstProp) throws WrappedException {
        return element.encode(nodeContent, firstProp);
    }

    public Object read(KeyedEntry entry) throws ValidationException {
        Object UGC = entry.fieldType.read(entry);
        return UGC;
    }

    public String toString() {
        // The version is printed in decimal and then in hex, so version 26 shows as 26 and then
        // 1a, followed by the name.
        return new StringBuffer()
                .append(de.schlichtherle.license.CON.j((Object) ""))
                .append(version)
                .append(TagText.decode(""))
                .append(Integer.toHexString(version))
                .append(de.schlichtherle.license.CON.j((Object) ""))
                .append(name)
                .append(TagText.decode(""))
                .toString();
    }

    public boolean isExpired() {
        return false;
    }

    public LicenseInfo(String name, int ver, TiffTag UGC, int flags, NamedCheck extra) {
        this(name, ver, (new TiffTag[]{UGC}), flags, extra);
    }

    public LicenseInfo(String name, int ver,
                       TiffTag[] UGC, int flags, NamedCheck extra) {
        this.name = name;
        this.version = ver;
        // The array reference is stored as given, so a caller that later changes the array also
        // changes parts.
        this.parts = UGC;
        this.flags = flags;
        this.extra = extra;
    }

    public boolean isEmpty() {
        return false;
    }

    public String getVersionString() {
        // Same pieces as toString without the leading text, with an empty string between the hex
        // version and the name.
        return new StringBuffer()
                .append(version)
                .append(de.schlichtherle.license.CON.j((Object) ""))
                .append(Integer.toHexString(version))
                .append("")
                .append(name)
                .append(TagText.decode(""))
                .toString();
    }

    public boolean isRevoked() {
        return false;
    }

    public final TiffTag[] parts;

    public boolean isValid() {
        return false;
    }

    public LicenseInfo(String name, int version, TiffTag[] UGC, String extra) {
        // The String extra argument is not used; flags becomes UNSPECIFIED (-1) and the check
        // becomes DEFAULT_CHECK.
        this(name, version, UGC, -1, LicenseInfo.DEFAULT_CHECK);
    }

    public LicenseInfo(String name, int version, TiffTag UGC,
                       int flags) {
        this(name, version, (new TiffTag[]{UGC}), flags, DEFAULT_CHECK);
    }

    public LicenseInfo(String name, int version, TiffTag UGC, String extra) {
        this(name, version, (new TiffTag[]{UGC}), -1, DEFAULT_CHECK);
    }

    public static final int UNSPECIFIED = -1;

    public LicenseInfo(String name, int version, TiffTag UGC) {
        this(name, version, UGC, -1, DEFAULT_CHECK);
    }
}
