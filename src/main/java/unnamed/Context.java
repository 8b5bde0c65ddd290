package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * The context that items are read and built against: a workbook with its sheets, names and strings,
 * and a mesh that triangles are added to.
 */
public abstract class Context {

    protected String name;

    private final ObjectSequence table = new ObjectSequence();
    private final ObjectSequence slots = new ObjectSequence();
    private final ObjectSequence strings = new ObjectSequence();
    private final List<Spec> specs = new ArrayList<Spec>();
    private final List<String> specNames = new ArrayList<String>();

    public String getName() {
        return name;
    }

    /** Starts the mesh anew, sized for the given counts. */
    public abstract Context init(String name, int numVertices, int numFaces);

    public abstract Context addTriangle(Vector33 a, Vector33 b, Vector33 c);

    /** Completes the mesh after its last triangle. */
    public abstract Context finish();

    /** @return all items of the context */
    public abstract Collection<?> getAll();

    /** @return the defined names and external references */
    public ObjectSequence getTable() {
        return table;
    }

    /** @return the named slots */
    public ObjectSequence getSlotSequence() {
        return slots;
    }

    /** @return the shared strings */
    public ObjectSequence getStringData() {
        return strings;
    }

    /** @return the number of sheets */
    public int getEntryCount() {
        return specs.size();
    }

    /** @return the index of the sheet of that name, or -1 */
    public int lookupIndex(String sheetName) {
        for (int i = 0; i < specNames.size(); i++) {
            if (specNames.get(i).equalsIgnoreCase(sheetName)) {
                return i;
            }
        }
        return -1;
    }

    public String nameOf(int index) {
        return specNames.get(index);
    }

    public Spec specAt(int index) {
        return specs.get(index);
    }

    public int indexOf(Spec spec) {
        return specs.indexOf(spec);
    }

    public int indexOfSpec(Spec spec) {
        return indexOf(spec);
    }
}
