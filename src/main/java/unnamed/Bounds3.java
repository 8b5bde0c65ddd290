package unnamed;

/**
 * A reference to one cell of a sheet: its row and column, each absolute or relative, and
 * optionally the sheet's name; written in letters and digits such as A1, $B$2 or Sheet!C3.
 */
public class Bounds3 {

    private static final char ABSOLUTE_MARKER = '$';

    private static final char SHEET_SEPARATOR = '!';

    private static final char QUOTE = '\'';

    private final String sheet;

    private final int row;

    private final int column;

    private final boolean rowAbsolute;

    private final boolean columnAbsolute;

    /** Parses a reference such as A1, $A$1 or Sheet!A1. */
    public Bounds3(String reference) {
        String ref = reference;
        final int bang = ref.lastIndexOf(SHEET_SEPARATOR);
        if (bang >= 0) {
            String name = ref.substring(0, bang);
            if (name.length() >= 2 && name.charAt(0) == QUOTE && name.charAt(name.length() - 1) == QUOTE) {
                name = name.substring(1, name.length() - 1).replace("''", "'");
            }
            this.sheet = name;
            ref = ref.substring(bang + 1);
        } else {
            this.sheet = null;
        }
        int i = 0;
        boolean colAbs = false;
        if (i < ref.length() && ref.charAt(i) == ABSOLUTE_MARKER) {
            colAbs = true;
            i++;
        }
        final int letters = i;
        while (i < ref.length() && Character.isLetter(ref.charAt(i))) {
            i++;
        }
        final String columnPart = ref.substring(letters, i);
        boolean rowAbs = false;
        if (i < ref.length() && ref.charAt(i) == ABSOLUTE_MARKER) {
            rowAbs = true;
            i++;
        }
        final String rowPart = ref.substring(i);
        if (columnPart.length() == 0 && rowPart.length() == 0) {
            throw new IllegalArgumentException(reference);
        }
        for (int k = 0; k < rowPart.length(); k++) {
            if (!Character.isDigit(rowPart.charAt(k))) {
                throw new IllegalArgumentException(reference);
            }
        }
        if (columnPart.length() == 0) {
            // a row alone: the marker read first belongs to the row
            rowAbs = colAbs;
            colAbs = false;
        }
        this.column = columnPart.length() == 0 ? -1 : columnIndex(columnPart);
        this.row = rowPart.length() == 0 ? -1 : Integer.parseInt(rowPart) - 1;
        this.columnAbsolute = colAbs;
        this.rowAbsolute = rowAbs;
    }

    public Bounds3(int row, int column) {
        this(row, column, false, false);
    }

    public Bounds3(int row, int column, boolean rowAbsolute, boolean columnAbsolute) {
        this(null, row, column, rowAbsolute, columnAbsolute);
    }

    public Bounds3(String sheet, int row, int column, boolean rowAbsolute, boolean columnAbsolute) {
        if (row < -1 || column < -1) {
            throw new IllegalArgumentException(row + "," + column);
        }
        this.sheet = sheet;
        this.row = row;
        this.column = column;
        this.rowAbsolute = rowAbsolute;
        this.columnAbsolute = columnAbsolute;
    }

    /** Whether a reference begins with the absolute marker. */
    public static boolean isAbsolute(String reference) {
        return reference.length() > 0 && reference.charAt(0) == ABSOLUTE_MARKER;
    }

    /** The index, from 0, of a column named in letters (A is 0, Z 25, AA 26), markers left out. */
    public static int columnIndex(String name) {
        int index = 0;
        for (int i = 0; i < name.length(); i++) {
            final char c = Character.toUpperCase(name.charAt(i));
            if (c == ABSOLUTE_MARKER) {
                continue;
            }
            index = index * 26 + (c - 'A' + 1);
        }
        return index - 1;
    }

    /** The letters that name a column given by its index from 0. */
    public static String columnName(int index) {
        final StringBuilder sb = new StringBuilder();
        int n = index + 1;
        while (n > 0) {
            final int rem = (n - 1) % 26;
            sb.insert(0, (char) ('A' + rem));
            n = (n - 1) / 26;
        }
        return sb.toString();
    }

    public String getSheet() {
        return sheet;
    }

    public int getRow() {
        return row;
    }

    public int getColumn() {
        return column;
    }

    /** The row, as {@link #getRow()}. */
    public int getX() {
        return row;
    }

    /** The column, as {@link #getColumn()}. */
    public short getY() {
        return (short) column;
    }

    public boolean isRowAbsolute() {
        return rowAbsolute;
    }

    public boolean isColumnAbsolute() {
        return columnAbsolute;
    }

    /** Appends the reference, its sheet first where it names one. */
    public void appendTo(StringBuffer sb) {
        if (sheet != null) {
            BufferHelper.appendName(sb, sheet);
            sb.append(SHEET_SEPARATOR);
        }
        appendCell(sb);
    }

    private void appendCell(StringBuffer sb) {
        if (column != -1) {
            if (columnAbsolute) {
                sb.append(ABSOLUTE_MARKER);
            }
            sb.append(columnName(column));
        }
        if (row != -1) {
            if (rowAbsolute) {
                sb.append(ABSOLUTE_MARKER);
            }
            sb.append(row + 1);
        }
    }

    /** The reference with its sheet, e.g. Sheet!$A$1. */
    public String toAddress() {
        final StringBuffer sb = new StringBuffer(32);
        appendTo(sb);
        return sb.toString();
    }

    /** The reference, as {@link #toAddress()}. */
    public String toText() {
        return toAddress();
    }

    /** The reference, as {@link #toAddress()}. */
    public String getCoordinate() {
        return toAddress();
    }

    /** The reference, as {@link #toAddress()}, for messages. */
    public String describe() {
        return toAddress();
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Bounds3)) {
            return false;
        }
        final Bounds3 b = (Bounds3) o;
        return row == b.row && column == b.column && rowAbsolute == b.rowAbsolute
                && columnAbsolute == b.columnAbsolute
                && (sheet == null ? b.sheet == null : sheet.equals(b.sheet));
    }

    @Override
    public int hashCode() {
        return ((row * 31 + column) * 2 + (rowAbsolute ? 1 : 0)) * 2 + (columnAbsolute ? 1 : 0);
    }

    @Override
    public String toString() {
        return getClass().getName() + '[' + toAddress() + ']';
    }
}
