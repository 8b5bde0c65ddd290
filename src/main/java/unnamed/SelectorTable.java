/*
 * Gives jj2000's component transform specification a second set of method names, each passing
 * straight to an inherited method with the same arguments.
 */
package unnamed;

/**
 * The component transform specifications of the tiles and components.
 */
public class SelectorTable extends jj2000.j2k.image.CompTransfSpec {
    public SelectorTable(int nTiles, int nComps, byte type) {
        super(nTiles, nComps, type);
    }

    /* The names that J2kOptionParser calls. */

    public void addOption(Object value) {
        setDefault(value);
    }

    /**
     * Sets the value for one tile only; addOption(Object) sets the default that the other tiles
     * use.
     */
    public void addOption(int tile, Object value) {
        setTileDef(tile, value);
    }

    public Object getDefaultOption() {
        return getDefault();
    }

    public boolean isDefaultAt(int tile) {
        return isTileSpecified(tile);
    }

    public Object getOptionAt(int tile) {
        return getTileDef(tile);
    }

    /**
     * Delegates to jj2000's parseIdx, which turns the index list in a word into flags bounded by
     * maxIndex.
     */
    public static boolean[] parseFlags(String word, int maxIndex) {
        return parseIdx(word, maxIndex);
    }
}
