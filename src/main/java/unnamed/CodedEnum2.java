package unnamed;

/**
 * The kinds of directory of a TIFF file, by their numbers: the root, the sub-directories, Exif, GPS and
 * interoperability; {@link #DEFAULT_CHECK} (also {@link #UNKNOWN}) stands for a directory of no known kind.
 */
public interface CodedEnum2 {
    NamedCheck DEFAULT_CHECK = new HueMatcher(-1, "");
    NamedCheck UNKNOWN = DEFAULT_CHECK;
    NamedCheck[] VALUES = {
        new HueMatcher(0, ""),
        new HueMatcher(1, ""),
        new HueMatcher(2, ""),
        new HueMatcher(-2, ""),
        new HueMatcher(-3, ""),
        new HueMatcher(-4, ""),
    };
}
