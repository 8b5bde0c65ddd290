package unnamed;

import java.io.File;
import java.util.Arrays;

/**
 * The path of an entry in a tree of named entries (folders and documents): the names of the folders from
 * the root down, the root having none.
 */
public class MessageStrings {
    private final String[] components;

    /** The path of the root. */
    public MessageStrings() {
        components = new String[0];
    }

    /** The path of {@code path} followed by the given names; empty names are left out. */
    public MessageStrings(MessageStrings path, String[] names) {
        String[] base = path == null ? new String[0] : path.components;
        String[] all = Arrays.copyOf(base, base.length + (names == null ? 0 : names.length));
        int n = base.length;
        if (names != null) {
            for (String name : names) {
                if (name == null) {
                    throw new IllegalArgumentException();
                }
                if (!name.isEmpty()) {
                    all[n++] = name;
                }
            }
        }
        components = Arrays.copyOf(all, n);
    }

    /** The count of names in the path. */
    public int size() {
        return components.length;
    }

    /** The name at the given depth. */
    public String get(int index) {
        return components[index];
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof MessageStrings && Arrays.equals(components, ((MessageStrings) o).components);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(components);
    }

    @Override
    public String toString() {
        StringBuilder b = new StringBuilder();
        for (String component : components) {
            b.append(File.separatorChar).append(component);
        }
        return b.toString();
    }

    public static String decode(Object s) {
        return (String) s;
    }

    public static String decodeString(Object s) {
        return (String) s;
    }

    public static String get(Object s) {
        return (String) s;
    }

    public static String getMessage(Object s) {
        return (String) s;
    }

    public static String text(Object s) {
        return (String) s;
    }
}
