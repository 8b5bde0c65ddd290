/*
 * Counts how many values pass an ItemFilter. A Limit grid is scanned cell by cell, a ShapeFactory
 * is tested through its base value, and any other value is tested once.
 */
package unnamed;

public final class PixelCounter {
    private PixelCounter() {
    }

    public static int countMatchesInGrid(Limit g, ItemFilter test) {
        int count = 0;
        int rows = g.getRows();
        int columns = g.getColumns();

        // Cells are visited row by row over getRows by getColumns, so a grid with 0 rows or 0
        // columns counts 0.
        for (int row = 0; row < rows; ++row) {
            for (int column = 0; column < columns; ++column) {
                Value cell = g.getCell(row, column);
                if (test.accept(cell)) {
                    ++count;
                }
            }
        }

        return count;
    }

    public static int countMatchesInSingle(ShapeFactory a, ItemFilter p) {
        return p.accept(a.getBase()) ? 1 : 0;
    }

    public static int countMatches(Value a, ItemFilter p) {
        // A null input is rejected with IllegalArgumentException before the filter is ever called.
        if (a == null) {
            throw new IllegalArgumentException(StringTable1.decode(""));
        } else if (a instanceof Limit) {
            return countMatchesInGrid((Limit) a, p);
        } else {
            return a instanceof ShapeFactory ? countMatchesInSingle((ShapeFactory) a, p) : (p.accept(a) ? 1 : 0);
        }
    }
}
