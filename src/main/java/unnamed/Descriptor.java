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

    /** @return whether the name must stand in quotes: it is empty, starts with a digit or holds more than letters, digits, '_' and '.' */
    public boolean isQuoted() {
        if (name == null || name.isEmpty() || Character.isDigit(name.charAt(0))) {
            return name != null;
        }
        for (int i = 0; i < name.length(); i++) {
            char ch = name.charAt(i);
            if (!Character.isLetterOrDigit(ch) && ch != '_' && ch != '.') {
                return true;
            }
        }
        return false;
    }
}
