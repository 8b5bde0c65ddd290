package unnamed;

/**
 * The component transform specifications of the tiles and components.
 */
public class SelectorTable extends jj2000.j2k.image.CompTransfSpec {
    public SelectorTable(int nTiles, int nComps, byte type) {
        super(nTiles, nComps, type);
    }
}
