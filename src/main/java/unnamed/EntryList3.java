/*
 * Keeps an ordered list of Policy elements and encodes it as a two-byte count followed by each
 * policy's own encoding. A list can start empty, be read from a DataInput, or be seeded with one
 * element. getByteSize reports the encoded length, and copy builds a new list from each element's
 * Policy.copy.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class EntryList3 {
    public final List items;

    public EntryList3() {
        items = new ArrayList();
    }

    public EntryList3(DataInput in) {
        this();
        // The count is read once, before the loop, and each Policy constructor reads its own bytes
        // from the same input in turn.
        for (int i = 0, count = in.readCount(); i < count; i++) {
            items.add(new Policy(in));
        }
    }

    public void write(DataWriter w) {
        int count = items.size();
        // The count is written as a short, which matches the 2-byte term in sizeFor.
        w.writeShort(count);
        for (int i = 0; i < count; i++) {
            Policy policy = (Policy) items.get(i);
            policy.write(w);
        }
    }

    public static int sizeFor(int size) {
        // Size is the two count bytes plus whatever Policy.sizeFor reports for that many elements.
        return 2 + Policy.sizeFor(size);
    }

    public int getByteSize() {
        return sizeFor(items.size());
    }

    public EntryList3(int offset, int size, int index, int length) {
        this();
        int elementIndex = index;
        int elementLength = length;
        // Index and size are swapped here and swapped back inside addItem, so Policy gets offset,
        // size, index, length in this constructor's order.
        addItem(offset, elementIndex, size, elementLength);
    }

    public void addItem(int offset, int size, int index, int length) {
        // Policy takes index before size, the reverse of this method's parameter order.
        Policy element = new Policy(offset, index, size, length);
        add(element);
    }

    public Policy get(int index) {
        return (Policy) items.get(index);
    }

    public Policy[] toArray() {
        Policy[] result = new Policy[items.size()];
        return (Policy[]) items
                .toArray(result);
    }

    public int size() {
        return items.size();
    }

    public void add(Policy entry) {
        items.add(entry);
    }

    public int addData(int code, byte data[]) {
        int size = getByteSize();
        // Encodes the whole list into data through a ByteSegmentReader, then returns the encoded
        // length.
        write(new ByteSegmentReader(data, code, size));
        return size;
    }

    public Policy remove(int index) {
        // Both an empty list and an out-of-range index throw RuntimeException, not
        // IndexOutOfBoundsException.
        if (items.isEmpty())
            throw new RuntimeException(ListErrorText.decode(""));
        if (index < 0 || index >= items.size())
            throw new RuntimeException(
                    (new StringBuffer()).append(GrowableByteBuffer.decryptString("")).append(index).toString() + ListErrorText.decode("") + (items.size() - 1) + GrowableByteBuffer.decryptString(""));
        else
            return (Policy) items.remove(index);
    }

    public EntryList3 copy() {
        EntryList3 result = new EntryList3();
        for (int i = 0, size = items.size(); i < size; i++)
            result.add(((Policy) items.get(i)).copy());

        return result;
    }
}
