package unnamed;

/**
 * The common type of the codec stages that hand on blocks of subband data: a multi-resolution image
 * with the subband tree of each tile-component and the origin of the code-block partition.
 */
public interface Grid2D extends Bounds {

    /** The root of the subband tree of a tile-component. */
    QuadNode getSynSubbandTree(int t, int c);

    /** The horizontal origin of the code-block partition. */
    int getCbULX();

    /** The vertical origin of the code-block partition. */
    int getCbULY();
}
