package unnamed;

/** A name and the text it stands for. */
public class Descriptor {
    private final String name;
    private final String text;

    public Descriptor(String name, String text) {
        this.name = name;
        this.text = text;
    }

    public String getName() {
        return name;
    }

    public String getText() {
        return text;
    }
}
