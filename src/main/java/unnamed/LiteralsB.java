package unnamed;

public class LiteralsB {
    /** The prefix of a qualified name, before its colon; empty if it has none. */
    private final String prefix;

    public LiteralsB(String qualifiedName) {
        int colon = qualifiedName == null ? -1 : qualifiedName.indexOf(':');
        this.prefix = colon < 0 ? "" : qualifiedName.substring(0, colon);
    }

    public String getIndex() {
        return prefix;
    }

    public static String decode(Object s) {
        return (String) s;
    }

    public static String decodeLiteral(Object s) {
        return (String) s;
    }

    public static String unscramble(Object s) {
        return (String) s;
    }
}
