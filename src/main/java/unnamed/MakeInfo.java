package unnamed;

/** The make value of a metadata profile, keyed by its name. */
public class MakeInfo extends CodedEnum {

    private MakeInfo(String name, String displayString) {
        super(name, displayString);
    }

    public static MakeInfo fromName(String name) {
        return new MakeInfo(name, name);
    }
}
