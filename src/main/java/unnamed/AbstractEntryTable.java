/*
 * Collects label and value pairs in insertion order and renders them as text, one line per pair.
 * Each pair is formatted by KeyedDescription.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Metadata as rows of a label and a value.
 */
public abstract class AbstractEntryTable implements Holder {
    private final List rows = new ArrayList();

    public void addRow(String label, String value) {
        rows.add(new String[] {label, value});
    }

    public List getRows() {
        // This returns a new list, so adding to it leaves the table unchanged; the two-string
        // arrays inside are the same objects.
        return new ArrayList(rows);
    }

    /** The rows, each as a described item. */
    public ArrayList getEntries() {
        ArrayList result = new ArrayList();
        for (int i = 0; i < rows.size(); i++) {
            String[] row = (String[]) rows.get(i);
            result.add(new KeyedDescription(row[0], row[1]));
        }
        return result;
    }

    public String format(String padding) {
        StringBuffer sb = new StringBuffer();
        List entries = getEntries();
        for (int i = 0; i < entries.size(); i++) {
            // Newlines go between entries only, so a single row has none and an empty table yields
            // an empty string.
            if (i > 0) {
                sb.append('\n');
            }
            sb.append(((KeyedDescription) entries.get(i)).describe(padding));
        }
        return sb.toString();
    }

    public String toString() {
        // A null padding is passed on unchanged to each entry's describe.
        return format(null);
    }
}
