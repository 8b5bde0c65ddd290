package unnamed;

/**
 * The record of an anchor inside a group: its corners in the group's coordinates.
 */
public class ChildAnchorRecord extends AnchorRecord {

    private int dx1;
    private int dy1;
    private int dx2;
    private int dy2;

    public void setDx1(int dx1) {
        this.dx1 = dx1;
    }

    public void setDy1(int dy1) {
        this.dy1 = dy1;
    }

    public void setDx2(int dx2) {
        this.dx2 = dx2;
    }

    public void setDy2(int dy2) {
        this.dy2 = dy2;
    }
}
