package unnamed;

/**
 * An element that carries the text that names it.
 */
public abstract class NamedElement {
    private final String name;

    public NamedElement(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
