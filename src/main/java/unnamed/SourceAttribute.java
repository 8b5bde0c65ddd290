package unnamed;

/**
 * A note shape: the cell it belongs to (row and column), whether it is shown, and its author's text.
 */
public class SourceAttribute extends DrawingShape {

    private final int row;
    private final int column;
    private final String text;

    public SourceAttribute(ShapeStyle parent, RangeBase anchor, int row, int column, String text) {
        super(parent, anchor);
        this.row = row;
        this.column = column;
        this.text = text;
    }

    public int getRow() {
        return row;
    }

    public int getColumn() {
        return column;
    }

    public String getText() {
        return text;
    }
}
