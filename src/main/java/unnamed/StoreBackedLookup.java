/*
 * Resolves a cell in two steps: the store gives the row's EntryTable3, and that table gives the
 * column's Handle. A missing row or cell yields null; otherwise the result is a new HandleSlot
 * tied to this lookup.
 */
package unnamed;

public final class StoreBackedLookup implements LookupTable
{
    private final Spec store;
    
    @Override
    public Slot lookup(final int rowIndex, final int colIndex) {
        final EntryTable3 rowBundle = this.store.getEntryTable(rowIndex);
        if (rowBundle == null) {
            return null;
        }
        final Handle cell = rowBundle.getHandle(colIndex);
        if (cell == null) {
            return null;
        }
        return new HandleSlot(cell, this);
    }
    
    public StoreBackedLookup(final Spec store) {
        this.store = store;
    }
    
    public Spec getStore() {
        return this.store;
    }
}
