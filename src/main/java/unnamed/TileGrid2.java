/*
 * Collects tiles for a rectangular region into a fixed array sized by the region's width times
 * height. The first tile is checked against a reference rectangle, and later tiles are appended in
 * order until the array is full.
 */
package unnamed;

public final class TileGrid2 {
    private final IntRegion dimensions;
    private final Tile[] tiles;
    private int tileCount;
    private final Bounds3 source;

    public IntRegion getDimensions() {
        return this.dimensions;
    }

    public void finishAll() {
        // Only slots filled by addTile are visited, so a partly filled grid is fine.
        for (int i = 0; i < this.tileCount; i++) {
            this.tiles[i].finish();
        }
    }

    public TileGrid2(IntRegion tgr, Bounds3 firstTileRect) {
        // The reference rectangle's x and y must lie inside the region.
        if (!tgr.contains(firstTileRect.getX(), firstTileRect.getY())) {
            throw new IllegalArgumentException(com.drew.metadata.iptc.Con.j("") + firstTileRect.describe() + IntervalNode.decode("") + tgr.toPairString() + "");
        }
        this.dimensions = tgr;
        this.source = firstTileRect;
        // Bounds are inclusive: minX 0 and maxX 3 give 4 columns, and with 3 rows the array holds
        // 12 tiles.
        int w = this.dimensions.getMaxX() - this.dimensions.getMinX() + 1;
        int h = this.dimensions.getMaxY() - this.dimensions.getMinY() + 1;
        this.tiles = new Tile[w * h];
        this.tileCount = 0;
    }

    public void addTile(Tile tile) {
        // Only the first tile is checked, by comparing its x and y with the reference rectangle's.
        if(tileCount == 0 && (! matchesSize(tile.getX(), tile.getY()))) {
            throw new IllegalStateException(com.drew.metadata.iptc.Con.j(""));
        }
        if(tileCount >= tiles.length) {
            throw new RuntimeException(IntervalNode.decode(""));
        }
        tiles[tileCount++] = tile;
    }

    @Override
    public final String toString() {
        StringBuffer sb = new StringBuffer(64);
        sb.append(getClass().getName()).append(com.drew.metadata.iptc.Con.j(""));
        sb.append(this.dimensions.toPairString());
        sb.append(IntervalNode.decode(""));

        return sb.toString();
    }

    public boolean matchesSize(int w, int h) {
        return this.source.getX() == w && this.source.getY() == h;
    }
}
