/*
 * Orders runs by start position only, while equality also compares the style, so two runs at one
 * start but with different styles compare as 0 yet are not equal.
 */
package unnamed;

/**
 * A run of styled text: the style that applies from its start on.
 */
public class StyleRun implements Comparable<StyleRun> {

    private final short start;
    private final short style;

    public StyleRun(short start, short style) {
        this.start = start;
        this.style = style;
    }

    public short getStart() {
        return start;
    }

    public short getStyle() {
        return style;
    }

    @Override
    public int compareTo(StyleRun other) {
        // Both shorts widen to int, so the difference can't overflow; for example, start 3 against
        // start 10 gives -7.
        return start - other.start;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof StyleRun && ((StyleRun) o).start == start && ((StyleRun) o).style == style;
    }

    @Override
    public int hashCode() {
        // Uses both fields, matching equals, so equal runs always hash alike.
        return 31 * start + style;
    }
}
