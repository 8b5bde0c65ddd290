/*
 * An immutable holder that wraps one font index.
 */
package unnamed;

public class IndexHolder {
    public final int fontIndex;

    public IndexHolder(int fontIndex) {
        this.fontIndex = fontIndex;
    }
}
