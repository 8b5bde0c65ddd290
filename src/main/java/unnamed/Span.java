/*
 * Immutable text span with public fields for index, line and column, exposed through Dimensions as
 * index, height and width. Depth is fixed at 0 and it is always enabled; its text serves as both
 * name and string form.
 */
package unnamed;

public final class Span implements Dimensions {

    public final int line;
    public final int column;
    public final int index;
    public final String text;

    @Override
    public int getDepth() {
        return 0;
    }

    @Override
    public int getHeight() {
        return line;
    }

    @Override
    public int getIndex() {
        return index;
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public int getWidth() {
        return column;
    }

    @Override
    public String getName() {
        return text;
    }

    @Override
    public String toString() {
        return text;
    }

    public Span(int index, int line, int column, String text) {
        this.index = index;
        this.line = line;
        this.column = column;
        this.text = text;
    }
}
