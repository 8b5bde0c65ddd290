package unnamed;

/** The serial number value of a metadata profile, keyed by its name. */
public class SerialInfo extends CodedEnum {

    private SerialInfo(String name, String displayString) {
        super(name, displayString);
    }

    public static SerialInfo fromName(String name) {
        return new SerialInfo(name, name);
    }
}
