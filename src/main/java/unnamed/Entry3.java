/*
 * Holds a type, an owner, a name and an index; the constructor sets them once and only getters
 * expose them, since the class has no setters.
 */
package unnamed;

public class Entry3 {
    private LimitedOutputStream type;
    private MessageStrings owner;
    private int index;

    private String name;

    public int getIndex() {
        return index;
    }

    public LimitedOutputStream getType() {
        return type;
    }

    public MessageStrings getOwner() {
        return owner;
    }

    public Entry3(LimitedOutputStream _type, MessageStrings _owner, String _name, int _index) {
        type = _type;
        owner = _owner;
        name = _name;
        index = _index;
    }

    public String getName() {
        return name;
    }
}
