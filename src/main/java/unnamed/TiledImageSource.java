/*
 * Base for jj2000 ImgData sources that present the whole image as a single tile at the origin.
 * Tile queries answer index 0, a tile count of 1, offsets of 0 and subsampling of 1, and the tile
 * size equals the full width and height. Subclasses set numComps, width and height and supply
 * isTileAvailable and loadTile.
 */
package unnamed;

import java.awt.Point;
import java.io.IOException;

public abstract class TiledImageSource implements jj2000.j2k.image.ImgData {
    public int numComps;
    public int width;
    public int height;

    /**
     * All components share one size, so the component argument is ignored here and in the other
     * per-component getters.
     */
    public int getCompImgWidth(int component) {
        return this.width;
    }

    public int getImgHeight() {
        return this.height;
    }

    public abstract boolean isTileAvailable(int tile);

    /**
     * With a single tile there is never a next one, so this always throws.
     */
    public void nextTile() {
        throw new jj2000.j2k.NoNextElementException();
    }

    /**
     * Only tile (0, 0) exists; any other coordinates throw IllegalArgumentException.
     */
    public void setTile(int horizontal, int index) {
        if (!(horizontal == 0 && index == 0)) {
            throw new IllegalArgumentException();
        }
    }

    public int getImgULX() {
        return 0;
    }

    public int getCompULY(int component) {
        return 0;
    }

    public int getCompULX(int component) {
        return 0;
    }

    public int getImgULY() {
        return 0;
    }

    /**
     * Subsampling 1 on both axes means every component has the image's full resolution.
     */
    public int getCompSubsY(int c) {
        return 1;
    }

    /**
     * Fills and returns the caller's Point when one is given, otherwise allocates one; both report
     * tile (0, 0).
     */
    public Point getTile(Point p) {
        if (p != null) {
            p.x = 0;
            p.y = 0;
            return p;
        }
        return new Point(0, 0);
    }

    public abstract void loadTile() throws IOException;

    public int getNumComps() {
        return this.numComps;
    }

    public int getTileHeight() {
        return this.height;
    }

    public int getNumTiles() {
        return 1;
    }

    public int getCompImgHeight(int component) {
        return this.height;
    }

    public int getCompSubsX(int component) {
        return 1;
    }

    public int getTileIdx() {
        return 0;
    }

    public int getTileWidth() {
        return this.width;
    }

    public int getTileCompWidth(int t, int component) {
        // Any tile index other than 0 raises an Error, matching getNumTiles.
        if (t != 0) {
            throw new Error(FloatRectangle.decodeString(""));
        }
        return this.width;
    }

    public int getImgWidth() {
        return this.width;
    }

    public int getNomTileWidth() {
        return this.width;
    }

    public int getTilePartULY() {
        return 0;
    }

    public int getNomTileHeight() {
        return this.height;
    }

    public int getTileCompHeight(int t, int component) {
        // Same single-tile rule as getTileCompWidth.
        if (t != 0) {
            throw new Error(de.schlichtherle.xml.coN.j(""));
        }
        return this.height;
    }

    /**
     * Reports a 1 x 1 tile grid, reusing the given Point as getTile does.
     */
    public Point getNumTiles(Point p) {
        if (p != null) {
            p.x = 1;
            p.y = 1;
            return p;
        }
        return new Point(1, 1);
    }

    public int getTilePartULX() {
        return 0;
    }
}
