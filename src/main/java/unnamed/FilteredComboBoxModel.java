/*
 * Combo box model over Entry objects that shows a cleaned label string while keeping the entries
 * themselves reachable through getRawElementAt and getEntry.
 */
package unnamed;

import java.util.Vector;

import javax.swing.DefaultComboBoxModel;

public class FilteredComboBoxModel extends DefaultComboBoxModel {
    public FilteredComboBoxModel(Vector<Entry> entries) {
        super(entries);
    }

    @Override
    public Object getElementAt(int i) {
        if (i < 0 || i >= getSize()) {
            // Out-of-range indexes give null before any cast or label lookup.
            return null;
        }
        Entry s = (Entry) super.getElementAt(i);
        String label = s.getLabel();
        // replaceAll treats its first argument as a regular expression, while replace on the next
        // line matches literally.
        String replace = label.replaceAll(Pattern2.decode(""), "");
        replace = replace.replace(TeeOutputStream.unscrambleString(""), Pattern2.decode(""));
        return replace;
    }

    public Entry getRawElementAt(int i) {
        return (Entry) super.getElementAt(i);
    }

    public Entry getEntry(int i) {
        return getRawElementAt(i);
    }
}
