/*
 * Holds a settable array of list entries that starts out empty, not null.
 */
package unnamed;

/** Holds an array of entries. */
public class EntryArrayBase {
    private ListEntry[] entries = new ListEntry[0];

    public ListEntry[] getEntries() {
        return entries;
    }

    public void setEntries(ListEntry[] entries) {
        this.entries = entries;
    }
}
