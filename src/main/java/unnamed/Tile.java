package unnamed;

/**
 * A cell that a TileGrid2 holds: its position, and the work it finishes when the grid is done.
 */
public interface Tile {

    int getX();

    int getY();

    void finish();
}
