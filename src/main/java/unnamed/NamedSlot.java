/*
 * Wraps a SlotEntry from a table Context as a named definition and keeps an optional SlotListener
 * in step when the name or name value changes. A name is checked for form, and then checked within
 * the table's slot sequence for a case-insensitive clash with another slot of the same type.
 * Values are read and written as text through Describer, which turns the slot's nodes into a
 * string and back.
 */
package unnamed;

public final class NamedSlot implements DefinedName {
    private Context table;
    private SlotEntry slot;
    /**
     * May be null; each use checks for that first.
     */
    private SlotListener listener;

    public NamedSlot(Context table, SlotEntry slot) {
        this(table, slot, null);
    }

    public NamedSlot(Context table, SlotEntry slot, SlotListener listener) {
        this.table = table;
        this.slot = slot;
        this.listener = listener;
    }

    public String getDisplayName() {
        // The listener's name wins only when it is non-null and non-empty; otherwise the slot's
        // own name is shown.
        return listener != null && listener.getDisplayName() != null && listener.getDisplayName().length() > 0 ? listener.getDisplayName() : slot.getDisplayName();
    }

    public String getSlotIndex() {
        int j = slot.getSlotIndex();
        return table.getSlotSequence().getLabel(j);
    }

    public void setFlag(boolean flag) {
        slot.setFlag(flag);
    }

    /**
     * Gives the last permissible index for this slot.
     *
     * @return the slot's type code minus one.
     */
    public int getLastIndex() {
        return slot.getType() - 1;
    }

    public void rename(String newName) {
        validateName(newName);
        ObjectSequence vec = table.getSlotSequence();
        // The name is set before the clash check, so on a clash the slot keeps the new name with a
        // suffix appended and the listener is left untouched.
        slot.setName(newName);
        // check to see that the new name does not conflict with the names of other slots
        int type = slot.getType();
        for (int i = vec.size() - 1; i >= 0; i--) {
            SlotEntry curr = vec.get(i);
            if (curr != slot) {
                if (curr.getName().equalsIgnoreCase(newName)) {
                    // A clash needs both a case-insensitive name match and the same type; equal
                    // names on slots of different types are allowed.
                    if (type == curr.getType()) {
                        // found a duplicate; mark this slot's name and reject the new name.
                        String message = BeanMap.j_3("") +
                            ( type == 0 ? Pattern2.decode("") : BeanMap.j_3("")) +
                            Pattern2.decode("") + newName;
                        slot.setName(newName + BeanMap.j_3(""));
                        throw new IllegalArgumentException(message);
                    }
                }
            }
        }
        // now keep listener in sync.
        if (listener != null) {
            listener.reset();
            listener.setName(newName);
            table.getSlotSequence().refresh(listener);
        }
    }

    private static void validateName(String name) {
        if (name.length() == 0) {
            throw new IllegalArgumentException(Pattern2.decode(""));
        }
        char c = name.charAt(0);
        // The first character must be '_' or a letter, and after that only the space character is
        // rejected; tabs and other whitespace pass.
        if (!(c == '_' || Character.isLetter(c)) || name.indexOf(' ') != -1) {
            throw new IllegalArgumentException(BeanMap.j_3("") + name +
                Pattern2.decode(""));
        }
    }

    public boolean isEmpty() {
        return slot.isEmpty();
    }

    public String getText() {
        return getValue();
    }

    public String getValue() {
        if (slot.isEmpty()) {
            throw new IllegalStateException(BeanMap.j_3(""));
        }
        Node2[] nodes = slot.getNodes();
        // An empty slot has already thrown above, while a slot with no nodes yields null rather
        // than an empty string.
        if (nodes.length < 1) {
            return null;
        } else {
            return Describer.describe(table, nodes);
        }
    }

    public void setText(String t) {
        setValue(t);
    }

    public void setValue(String t) {
        Node2[] nodes = Describer.parse(t,
            table,
            4,
            /* lastIndex */ getLastIndex());
        slot.setNodes(nodes);
    }

    public void setNameValue(final String expr) {
        slot.setNameValue(expr);
        if (listener != null) {
            listener.setNameValue(expr);
        }
    }

    public boolean hasValidOptions() {
        Node2 [] optionNodes = slot.getNodes();
        return Node2.areValid(optionNodes);
    }

    public void setIndex(int slotIndex) {
        int lastIndex = table.getEntryCount() - 1;
        // Accepted range is -1 to entryCount - 1, and the value is stored plus one, e.g. with 3
        // entries -1..2 become 0..3; with no entries only -1 passes, and the message then omits
        // the upper bound.
        if (slotIndex < -1 || slotIndex > lastIndex) {
            throw new IllegalArgumentException(Pattern2.decode("") +
                                               slotIndex +
                                               BeanMap.j_3("") +
                                               (lastIndex == -1 ? "" : Pattern2.decode("") + lastIndex + BeanMap.j_3("")));
        } else {
            slot.setIndex(slotIndex + 1);
        }
    }

    public String getName() {
        return slot.getName();
    }

    @Override
    public String toString() {
        StringBuffer s = new StringBuffer(64);
        s.append(getClass().getName()).append(Pattern2.decode(""));
        s.append(slot.getName());
        s.append(BeanMap.j_3(""));
        return s.toString();
    }
}
