/*
 * Passes the list's elements, which must all be ListEntry, to setEntries as an array.
 */
package unnamed;

import java.util.List;

public class EntryListBase extends EntryArrayBase {
    public EntryListBase(List filesList) {
        setEntries((ListEntry[]) filesList.toArray(new ListEntry[filesList.size()]));
    }

}
