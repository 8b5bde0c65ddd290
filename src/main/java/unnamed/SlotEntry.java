package unnamed;

/**
 * A defined name as the workbook holds it: its name, the sheet it belongs to (0 for the workbook, else the
 * sheet's index plus one), whether it names a function, its description and the tokens of its formula.
 */
public final class SlotEntry {

    private String name;
    private int sheetNumber;
    private boolean function;
    private String description;
    private Node2[] nodes = Node2.EMPTY;

    public SlotEntry(String name, int sheetNumber) {
        this.name = name;
        this.sheetNumber = sheetNumber;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /** @return the sheet the name belongs to: 0 for the workbook, else the sheet's index plus one */
    public int getType() {
        return sheetNumber;
    }

    public void setIndex(int sheetNumber) {
        this.sheetNumber = sheetNumber;
    }

    /** @return whether the name is that of a function, which has no formula */
    public boolean isEmpty() {
        return function;
    }

    public void setFlag(boolean function) {
        this.function = function;
    }

    public String getDisplayName() {
        return description;
    }

    public void setNameValue(String description) {
        this.description = description;
    }

    public Node2[] getNodes() {
        return nodes.clone();
    }

    public void setNodes(Node2[] nodes) {
        this.nodes = nodes == null ? Node2.EMPTY : nodes.clone();
    }

    /** @return the external sheet that the formula's first token refers to, 0 if it refers to none */
    public int getSlotIndex() {
        return nodes.length > 0 && nodes[0] instanceof ValueTag ? ((ValueTag) nodes[0]).getId() : 0;
    }

    @Override
    public String toString() {
        return name;
    }
}
