/*
 * Declares image geometry queries broken down by tile (t), component (c) and resolution level
 * (rl): widths and heights, upper-left coordinates, subsampling factors and getSynSubbandTree.
 * setTile and nextTile move between tiles.
 */
package unnamed;

import java.awt.Point;

public interface Bounds {

    int getTileCompWidth(int t, int c, int rl);

    int getCompImgWidth(int c, int rl);

    int getTileIdx();

    int getImgWidth(int rl);

    int getImgHeight(int rl);

    int getTileCompHeight(int t, int c, int rl);

    int getNomTileWidth();

    void nextTile();

    int getTileWidth(int rl);

    Point getTile(Point co);

    int getNomTileHeight();

    int getTileHeight(int rl);

    int getNumComps();

    int getCompSubsX(int c);

    Point getNumTiles(Point co);

    int getImgULX(int rl);

    int getImgULY(int rl);
    
    int getCompImgHeight(int c, int rl);

    int getTilePartULX();

    int getTilePartULY();
    
	int getResULX(int c, int rl);

	int getNumTiles();

	int getCompSubsY(int c);

	void setTile(int x, int y);

	int getResULY(int c, int rl);

	QuadNode getSynSubbandTree(int t, int c);

}
