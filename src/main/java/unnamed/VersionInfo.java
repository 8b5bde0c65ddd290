package unnamed;

/**
 * Open enum of format versions, given by number ({@link TagDirectory}) or by name ({@link MetadataTags}):
 * each stands for itself.
 */
public class VersionInfo extends CodedEnum {

    private VersionInfo(int code, String name) {
        super(code, name);
    }

    private VersionInfo(String name, String displayString) {
        super(name, displayString);
    }

    public static VersionInfo of(int code) {
        return new VersionInfo(code, String.valueOf(code));
    }

    public static VersionInfo fromName(String name) {
        return new VersionInfo(name, name);
    }
}
