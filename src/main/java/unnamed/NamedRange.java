/*
 * Immutable holder for a name with a start position and a length, all set once in the constructor.
 */
package unnamed;

public class NamedRange {
    public String getName() {
        return name;
    }

    public NamedRange(String name, int start, int length) {
        this.name = name;
        this.start = start;
        this.length = length;
    }

    private final String name;

    public int getLength() {
        return length;
    }

    public int getStart() {
        return start;
    }

    private final int start, length;
}
