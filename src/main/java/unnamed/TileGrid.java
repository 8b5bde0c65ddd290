/*
 * Presents a block image source as a grid of tiles. The image starts at (imgX, imgY) on a canvas,
 * and tiles of nominal size are laid out from a partition origin that the constructor moves
 * forward by whole tiles, so that the first tile row and column overlap the image. setTile, called
 * directly or through nextTile in raster order, clips the current tile to the image and computes
 * each component's origin and size by ceiling division with the source's subsampling. Those
 * per-component arrays are created on the first setTile, so component queries need a tile to be
 * set first. Block requests are shifted into source coordinates, delegated and shifted back.
 */
package unnamed;

import java.awt.Point;

import jj2000.j2k.image.BlkImgDataSrc;
import jj2000.j2k.image.DataBlk;
import jj2000.j2k.image.ImgDataAdapter;

public class TileGrid extends ImgDataAdapter implements BlkImgDataSrc {
    private int imgY;
    private int imgX;
    private int tileWidth;
    private int tilePartY;
    private int tileX;
    private int[] tileCompHeights;
    private int nomTileWidth;
    private int tileHeight;
    private int nomTileHeight;
    private int tileY;
    private BlkImgDataSrc source;
    
    private int numTilesY;
    private int[] compX;
    private int[] compY;
    private int numTilesX;
    private int[] tileCompWidths;
    private int tilePartX;

    public final int getImgULX() {
        return this.imgX;
    }

    /**
     * The first tile starts at the image origin and the last ends at the image's far edge. With
     * partition 8, nominal width 4, image x 10 and width 20, tile 0 spans 10 to 12 and tile 5
     * spans 28 to 30.
     */
    public final void setTile(int tx, int ty) {
        // The source is moved to the same tile before the indices are checked.
        this.source.setTile(tx, ty);
        if (tx >= 0 && ty >= 0 && tx < this.numTilesX && ty < this.numTilesY) {
            this.tileX = tx;
            this.tileY = ty;
            int tx1 = tx != 0 ? this.tilePartX + tx * this.nomTileWidth : this.imgX;
            int ty1 = ty != 0 ? this.tilePartY + ty * this.nomTileHeight : this.imgY;
            int tx2 = tx != this.numTilesX - 1 ? this.tilePartX + (tx + 1) * this.nomTileWidth : this.imgX + this.source.getImgWidth();
            int ty2 = ty != this.numTilesY - 1 ? this.tilePartY + (ty + 1) * this.nomTileHeight : this.imgY + this.source.getImgHeight();
            this.tileWidth = tx2 - tx1;
            this.tileHeight = ty2 - ty1;
            int nc = this.source.getNumComps();
            // The arrays are sized by the source's component count on first use and reused for
            // later tiles.
            if (this.tileCompWidths == null) {
                this.tileCompWidths = new int[nc];
            }
            if (this.tileCompHeights == null) {
                this.tileCompHeights = new int[nc];
            }
            if (this.compX == null) {
                this.compX = new int[nc];
            }
            if (this.compY == null) {
                this.compY = new int[nc];
            }
            // Ceiling division maps canvas bounds onto a component's grid: x from 11 to 14 with
            // subsampling 2 gives origin 6 and width 1.
            for (int c = 0; c < nc; ++c) {
                this.compX[c] = (int) Math.ceil((double) tx1 / (double) this.source.getCompSubsX(c));
                this.compY[c] = (int) Math.ceil((double) ty1 / (double) this.source.getCompSubsY(c));
                this.tileCompWidths[c] = (int) Math.ceil((double) tx2 / (double) this.source.getCompSubsX(c)) - this.compX[c];
                this.tileCompHeights[c] = (int) Math.ceil((double) ty2 / (double) this.source.getCompSubsY(c)) - this.compY[c];
            }
            return;
        }
        throw new IllegalArgumentException(com.drew.imaging.raf.Con.j(""));
    }

    public final int getTileCompHeight(int t, int c) {
        // Sizes exist only for the current tile, so any other index raises an Error.
        if (t != this.getTileIdx()) {
            throw new Error(ConstantLookupA.lookup(""));
        }
        return this.tileCompHeights[c];
    }

    public final DataBlk getCompData(DataBlk out, int c) {
        // The block's position must be non-negative and its size must fit in the current tile
        // component, otherwise IllegalArgumentException is thrown.
        if (out.ulx >= 0 && out.uly >= 0 && out.w <= this.tileCompWidths[c] && out.h <= this.tileCompHeights[c]) {
            // The image origin in component coordinates is removed before asking the source and
            // added back onto the returned block.
            int cox = (int) Math.ceil((double) this.imgX / (double) this.source.getCompSubsX(c));
            int coy = (int) Math.ceil((double) this.imgY / (double) this.source.getCompSubsY(c));
            out.ulx -= cox;
            out.uly -= coy;
            out = this.source.getCompData(out, c);
            out.ulx += cox;
            out.uly += coy;
            return out;
        }
        throw new IllegalArgumentException(ConstantLookupA.lookup(""));
    }

    public final int getCompULY(int c) {
        return this.compY[c];
    }

    public int getTilePartULY() {
        return this.tilePartY;
    }

    /**
     * Reports the source, the tile count and the nominal tile size.
     */
    public String toString() {
        return (new StringBuffer(ConstantLookupA.lookup(""))).append(this.source).append("\n").append(this.getNumTiles()).append(com.drew.imaging.raf.Con.j("")).append(this.nomTileWidth).append(ConstantLookupA.lookup("")).append(this.nomTileHeight).toString();
    }

    public final int getCompULX(int c) {
        return this.compX[c];
    }

    public final DataBlk getInternCompData(DataBlk out, int c) {
        // Same coordinate shift and checks as getCompData, but delegates to the source's
        // getInternCompData.
        if (out.ulx >= 0 && out.uly >= 0 && out.w <= this.tileCompWidths[c] && out.h <= this.tileCompHeights[c]) {
            int cox = (int) Math.ceil((double) this.imgX / (double) this.source.getCompSubsX(c));
            int coy = (int) Math.ceil((double) this.imgY / (double) this.source.getCompSubsY(c));
            out.ulx -= cox;
            out.uly -= coy;
            out = this.source.getInternCompData(out, c);
            out.ulx += cox;
            out.uly += coy;
            return out;
        }
        throw new IllegalArgumentException(com.drew.imaging.raf.Con.j(""));
    }

    public final Point getTile(Point pt) {
        // Fills and returns the given Point, or a new one when it is null.
        if (pt != null) {
            pt.x = this.tileX;
            pt.y = this.tileY;
            return pt;
        } else {
            return new Point(this.tileX, this.tileY);
        }
    }

    public final int getTileIdx() {
        // Raster index: with 6 tiles per row, tile (2, 1) has index 8.
        return this.tileY * this.numTilesX + this.tileX;
    }

    public final int getTileHeight() {
        return this.tileHeight;
    }

    public final int getTileWidth() {
        return this.tileWidth;
    }

    public int getTilePartULX() {
        return this.tilePartX;
    }

    /**
     * Returns the partition origin after the constructor's shift, not the value passed in.
     */
    public final Point getTilePartOrigin(Point pt) {
        if (pt != null) {
            pt.x = this.tilePartX;
            pt.y = this.tilePartY;
            return pt;
        } else {
            return new Point(this.tilePartX, this.tilePartY);
        }
    }

    public final int getNomTileWidth() {
        return this.nomTileWidth;
    }

    public final int getImgULY() {
        return this.imgY;
    }

    public final int getNumTiles() {
        return this.numTilesX * this.numTilesY;
    }

    public final Point getNumTiles(Point pt) {
        if (pt != null) {
            pt.x = this.numTilesX;
            pt.y = this.numTilesY;
            return pt;
        } else {
            return new Point(this.numTilesX, this.numTilesY);
        }
    }

    public final void nextTile() {
        // Moves right along the row, wraps to column 0 of the next row, and throws
        // NoNextElementException on the last tile.
        if (this.tileX == this.numTilesX - 1 && this.tileY == this.numTilesY - 1) {
            throw new jj2000.j2k.NoNextElementException();
        } else {
            if (this.tileX < this.numTilesX - 1) {
                this.setTile(this.tileX + 1, this.tileY);
            } else {
                this.setTile(0, this.tileY + 1);
            }
        }
    }

    public final int getNomTileHeight() {
        return this.nomTileHeight;
    }

    /**
     * Takes the source, image origin, partition origin and nominal tile size; the current tile
     * starts as (0, 0) and no component sizes exist until setTile runs.
     */
    public TileGrid(BlkImgDataSrc src, int imgx, int imgy, int tx, int ty, int ntw, int nth) {
    	
    	super(src);
    	this.source = null;
        this.tileCompWidths = null;
        this.tileCompHeights = null;
        this.compX = null;
        this.compY = null;
        this.source = src;
        this.imgX = imgx;
        this.imgY = imgy;
        this.tilePartX = tx;
        this.tilePartY = ty;
        this.nomTileWidth = ntw;
        this.nomTileHeight = nth;
        // Negative values, or a partition origin past the image origin, throw
        // IllegalArgumentException.
        if (this.imgX >= 0 && this.imgY >= 0 && this.tilePartX >= 0 && this.tilePartY >= 0 && this.nomTileWidth >= 0 && this.nomTileHeight >= 0 && this.tilePartX <= this.imgX && this.tilePartY <= this.imgY) {
            // A nominal size of 0 means one tile spanning from the partition origin to the image's
            // far edge.
            if (this.nomTileWidth == 0) {
                this.nomTileWidth = this.imgX + src.getImgWidth() - this.tilePartX;
            }
            if (this.nomTileHeight == 0) {
                this.nomTileHeight = this.imgY + src.getImgHeight() - this.tilePartY;
            }
            // Moves the partition origin forward by whole tiles: image x 10, partition 0 and width
            // 4 give a new partition of 8.
            if (this.imgX - this.tilePartX >= this.nomTileWidth) {
                this.tilePartX += (this.imgX - this.tilePartX) / this.nomTileWidth * this.nomTileWidth;
            }
            if (this.imgY - this.tilePartY >= this.nomTileHeight) {
                this.tilePartY += (this.imgY - this.tilePartY) / this.nomTileHeight * this.nomTileHeight;
            }
            if (this.imgX - this.tilePartX >= this.nomTileWidth || this.imgY - this.tilePartY >= this.nomTileHeight) {
                jj2000.j2k.util.FacilityManager.getMsgLogger().printmsg(1,
                    (new StringBuffer(ConstantLookupA.lookup(""))).append(this.tilePartX).append("").append(this.tilePartY).append(com.drew.imaging.raf.Con.j("")).append(ConstantLookupA.lookup("")).toString());
            }
            // Counts cover the span from the partition origin to the image's far edge; the example
            // above gives ceil(22 / 4) = 6 columns.
            this.numTilesX = (int) Math.ceil((double) (this.imgX + src.getImgWidth() - this.tilePartX) / (double) this.nomTileWidth);
            this.numTilesY = (int) Math.ceil((double) (this.imgY + src.getImgHeight() - this.tilePartY) / (double) this.nomTileHeight);
        } else {
            throw new IllegalArgumentException(com.drew.imaging.raf.Con.j(""));
        }
    }

    public final int getTileCompWidth(int t, int c) {
        // As with getTileCompHeight, only the current tile index is accepted.
        if (t != this.getTileIdx()) {
            throw new Error(com.drew.imaging.raf.Con.j(""));
        }
        return this.tileCompWidths[c];
    }

	@Override
	public int getFixedPoint(int c) {
		return source.getFixedPoint(c);
	}
}
