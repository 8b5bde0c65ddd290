/*
 * Keeps the corners of a cell anchor as short fields, each set through its own setter: column and
 * row of the first and last cell, the dx and dy offsets inside those cells, and a flag.
 */
package unnamed;

/**
 * The record of an anchor on cells: the first and last cell and the offsets in them.
 */
public class ClientAnchorRecord extends AnchorRecord {

    private short flag;
    private short col1;
    private short dx1;
    private short row1;
    private short dy1;
    private short col2;
    private short dx2;
    private short row2;
    private short dy2;

    public void setFlag(short flag) {
        this.flag = flag;
    }

    public void setCol1(short col1) {
        this.col1 = col1;
    }

    public void setDx1(short dx1) {
        this.dx1 = dx1;
    }

    public void setRow1(short row1) {
        this.row1 = row1;
    }

    public void setDy1(short dy1) {
        this.dy1 = dy1;
    }

    public void setCol2(short col2) {
        this.col2 = col2;
    }

    public void setDx2(short dx2) {
        this.dx2 = dx2;
    }

    public void setRow2(short row2) {
        this.row2 = row2;
    }

    public void setDy2(short dy2) {
        this.dy2 = dy2;
    }
}
