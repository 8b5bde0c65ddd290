/*
 * Declares access to tiles of type T: reading one, filling a box between two 3-D corners, and
 * setting one at a 2-D position.
 */
package unnamed;

public abstract interface TileStore<T extends Element3<?>>
{
  public abstract T getTile();
  
  public abstract void fill(int x1, int y1, int z1, int x2, int y2, int z2);
  
  public abstract T setTile(int x, int y, T tile);
}
