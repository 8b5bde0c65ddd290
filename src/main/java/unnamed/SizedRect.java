/*
 * Rectangle bounds plus public depth and flags integers; toString appends depth, then flags, after
 * the base rectangle text.
 */
package unnamed;

public class SizedRect extends RectBounds {
    public int flags;
    public int depth;

    public String toString() {
        return new StringBuffer().append(super.toString()).append(ProgramTreeBuilder.unscramble("")).append(this.depth)
                .append(Label2.decode("")).append(this.flags).toString();
    }

    public SizedRect(int x, int y, int width, int height, int depth, int flags) {
        super(x, y, width, height);
        this.depth = depth;
        this.flags = flags;
    }
    
    /**
     * Leaves depth and flags at 0.
     */
    public SizedRect() { }

}
