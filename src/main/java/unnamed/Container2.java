/*
 * Wraps a list of TIFF image directories and offers their fields as one flattened list or as a
 * text dump. format prints each directory's kind name on its own line. It then prints each of that
 * directory's fields, described through a SourceWrapper with one more tab of padding.
 */
package unnamed;

import java.util.ArrayList;

/**
 * The metadata of a TIFF file: its directories, and the fields of all of them.
 */
public class Container2 implements Holder {
    private final ArrayList directories;

    public Container2(ArrayList directories) {
        this.directories = directories;
    }

    public ArrayList getDirectories() {
        return directories;
    }

    /**
     * The fields of all directories, each as a described item.
     */
    public ArrayList getEntries() {
        ArrayList result = new ArrayList();
        // The fields keep directory order, then each directory's own order.
        for (int i = 0; i < directories.size(); i++) {
            result.addAll(((ImageDirectory) directories.get(i)).getEntries());
        }
        return result;
    }

    @Override
    public String format(String padding) {
        // Null padding counts as none, which toString relies on.
        if (padding == null) {
            padding = "";
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < directories.size(); i++) {
            ImageDirectory directory = (ImageDirectory) directories.get(i);
            sb.append(padding).append(directory.getKindName()).append('\n');
            for (int j = 0; j < directory.entries.size(); j++) {
                sb.append(new SourceWrapper((KeyedEntry) directory.entries.get(j)).describe(padding + "\t")).append('\n');
            }
        }
        return sb.toString();
    }

    @Override
    public String toString() {
        return format(null);
    }
}
