/*
 * Adapts an IndexEntry and its index to RenderOptions, forwarding the name and formula and
 * deriving both flags from whether the entry is a function.
 */
package unnamed;

/**
 * A defined name of the workbook with its index, as a formula evaluator sees it.
 */
public final class IndexedRenderOptions implements RenderOptions {

    private final IndexEntry entry;
    private final int index;

    public IndexedRenderOptions(IndexEntry entry, int index) {
        this.entry = entry;
        this.index = index;
    }

    @Override
    public boolean isEnabled() {
        return entry.isFunction();
    }

    @Override
    public boolean isVisible() {
        // Visible only for a name that is not a function and has a formula.
        return !entry.isFunction() && entry.getFormula() != null;
    }

    @Override
    public String getName() {
        return entry.getName();
    }

    @Override
    public Node2 getLayers() {
        return entry.getFormula();
    }

    @Override
    public NameToken getNameToken() {
        return () -> index;
    }
}
