package unnamed;

/** A resolution value of a metadata profile, keyed by its name. */
public class XmlNamespace extends CodedEnum {

    private XmlNamespace(String name, String displayString) {
        super(name, displayString);
    }

    public static XmlNamespace of(String name) {
        return new XmlNamespace(name, name);
    }
}
