package unnamed;

/** The lens value of a metadata profile, keyed by its name. */
public class ZoneInfo extends CodedEnum {

    private ZoneInfo(String name, String displayString) {
        super(name, displayString);
    }

    public static ZoneInfo fromName(String name) {
        return new ZoneInfo(name, name);
    }
}
