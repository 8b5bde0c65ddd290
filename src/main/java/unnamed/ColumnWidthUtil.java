/*
 * Gives JTable columns preferred widths in proportion to per-column weights. It also has a string
 * helper that XORs characters with two alternating masks.
 */
package unnamed;

import javax.swing.JTable;
import javax.swing.table.TableColumn;

/**
 * Utility methods for Swing
 */
public class ColumnWidthUtil {

    public static void setColumnWidths(JTable table, int tableWidth, double... weights) {

        // weights needs at least one element per column, or indexing throws
        // ArrayIndexOutOfBoundsException; any extra weights are ignored.
        double sum = 0;
        for (int i = 0; i < table.getColumnModel().getColumnCount(); i++) {
            sum += weights[i];
        }

        TableColumn column;
        for (int i = 0; i < table.getColumnModel().getColumnCount(); i++) {
            column = table.getColumnModel().getColumn(i);
            // Each share is truncated: width 100 with weights 1,1,1 gives 33 per column and leaves
            // 1 pixel unassigned. If every weight is zero, 0/0 is NaN, which casts to width 0.
            column.setPreferredWidth((int) (tableWidth * (weights[i] / sum)));
        }
    }

    public static String unscrambleString(Object o) {
        Object input = o;
        int unusedMask = 1 << 3 ^ (3 ^ 5);
        String s;
        int length = (s = (String) input).length();
        char chars[] = new char[length];
        int secondMask = 5 << 3 ^ 2;
        int pos;
        // Starts at the last character and alternates the two masks backward.
        for (int start = pos = length - 1; start >= 0; start = pos) {
            chars[pos] = (char) (s.charAt(pos) ^ (2 << 3));
            pos--;
            if (pos < 0)
                break;
            chars[pos] = (char) (s.charAt(pos) ^ secondMask);
            pos--;
        }

        return new String(chars);
    }
}
