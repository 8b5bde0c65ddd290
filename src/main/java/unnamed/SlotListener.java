package unnamed;

/**
 * The comment of a defined name: the text of the name it belongs to and the comment's text.
 */
public final class SlotListener {

    private String name;
    private String comment;

    public SlotListener(String name, String comment) {
        this.name = name;
        this.comment = comment;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /** Forgets the name the comment belongs to, before it is given anew. */
    public void reset() {
        name = null;
    }

    /** @return the comment's text */
    public String getDisplayName() {
        return comment;
    }

    public void setNameValue(String comment) {
        this.comment = comment;
    }

    @Override
    public String toString() {
        return name;
    }
}
