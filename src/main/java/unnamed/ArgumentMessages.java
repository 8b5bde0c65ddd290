package unnamed;

public class ArgumentMessages {
    /**
     * The build of the given class: the implementation version (else the specification version) that
     * the manifest of its jar gives for its package; empty when it runs from plain class folders.
     */
    public static String describeBanner(Class<?> type) {
        Package p = type.getPackage();
        String version = p == null ? null : p.getImplementationVersion();
        if (version == null && p != null) {
            version = p.getSpecificationVersion();
        }
        return version == null ? "" : version;
    }

    public static String decode(Object s) {
        return (String) s;
    }

    public static String decodeString(Object s) {
        return (String) s;
    }

    public static String text(Object s) {
        return (String) s;
    }
}
