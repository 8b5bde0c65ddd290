package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Metadata as rows of a label and a value.
 */
public abstract class AbstractEntryTable {
    private final List rows = new ArrayList();

    public void addRow(String label, String value) {
        rows.add(new String[] {label, value});
    }

    public List getRows() {
        return new ArrayList(rows);
    }

    public String toString() {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < rows.size(); i++) {
            String[] row = (String[]) rows.get(i);
            if (i > 0) {
                sb.append('\n');
            }
            sb.append(row[0]).append(": ").append(row[1]);
        }
        return sb.toString();
    }
}
