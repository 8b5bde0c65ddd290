package unnamed;

public final class TileGrid2 {
    private final OffsetTable dimensions;
    private final Tile[] tiles;
    private int tileCount;
    private final Bounds3 source;

    public OffsetTable getDimensions() {
        return this.dimensions;
    }

    public void finishAll() {
        for (int i = 0; i < this.tileCount; i++) {
            this.tiles[i].finish();
        }
    }

    public TileGrid2(OffsetTable tgr, Bounds3 firstTileRect) {
        if (!tgr.contains(firstTileRect.getX(), firstTileRect.getY())) {
            throw new IllegalArgumentException(com.drew.metadata.iptc.Con.j("") + firstTileRect.describe() + IntervalNode.decode("") + tgr.getSize().toString() + "");
        }
        this.dimensions = tgr;
        this.source = firstTileRect;
        int w = this.dimensions.getMaxX() - this.dimensions.getMinX() + 1;
        int h = this.dimensions.getMaxY() - this.dimensions.getMinY() + 1;
        this.tiles = new Tile[w * h];
        this.tileCount = 0;
    }

    public void addTile(Tile tile) {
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
        sb.append(this.dimensions.getSize().toString());
        sb.append(IntervalNode.decode(""));

        return sb.toString();
    }

    public boolean matchesSize(int w, int h) {
        return this.source.getX() == w && this.source.getY() == h;
    }
}
