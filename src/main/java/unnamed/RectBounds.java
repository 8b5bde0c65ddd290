/*
 * Mutable rectangle with public x, y, width and a fourth value named bottom, set by the full
 * constructor or left at 0 by the no-argument one. toString joins the four values with strings
 * from Term.decode and nUl.j.
 */
package unnamed;

public abstract class RectBounds {
   public String toString() {
      return Term.decode("") + this.x + jj2000.j2k.util.nUl.j("") + this.y
            + Term.decode("") + this.width + jj2000.j2k.util.nUl.j("")
            + this.bottom;
   }

   public int x;
   public int y;
   public int width;
   public int bottom;

   public RectBounds(int x, int y, int width, int bottom) {
      super();
      this.x = x;
      this.y = y;
      this.width = width;
      this.bottom = bottom;
   }

   public RectBounds() {
      super();
   }
}
