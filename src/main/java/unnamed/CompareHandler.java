/*
 * Evaluates a text as a cell or area reference. It reads the text and an optional style flag,
 * strips a sheet prefix up to the last !, and splits the rest on : into one or two cell names.
 * Each name is parsed into a zero-based row and column, and the context resolves the area on that
 * sheet. A wrong argument count, a name that does not parse, or more than one colon gives an error
 * value. Errors raised while reading the arguments are returned as their codes.
 */
package unnamed;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The reference that a text names: a cell or an area, in A1 style (B3, $B$3:C7), or, where the
 * second argument is false, in R1C1 style (R3C2, R3C2:R7C3); a sheet name and ! may come before.
 */
public final class CompareHandler implements ExprFunction {

    public static final ExprFunction INSTANCE = new CompareHandler();

    private static final Pattern A1 = Pattern.compile("\\$?([A-Za-z]{1,3})\\$?([0-9]{1,7})");
    private static final Pattern R1C1 = Pattern.compile("[Rr]([0-9]{1,7})[Cc]([0-9]{1,5})");

    private CompareHandler() {
    }

    public Value evaluate(Value[] args, EvalContext ctx) {
        if (args.length < 1 || args.length > 2) {
            return TypeCode4.FIFTEEN;
        }
        String text;
        boolean a1 = true;
        try {
            text = Operator.evaluateString(args[0], ctx.getRowIndex(), ctx.getColumnIndex());
            if (args.length == 2) {
                Boolean b = FunctionUtils.asBoolean(
                        FunctionUtils.getSingleValue(args[1], ctx.getRowIndex(), ctx.getColumnIndex()), false);
                // A second argument that gives no boolean keeps A1 style, as true does; only false
                // selects R1C1.
                a1 = b == null || b.booleanValue();
            }
        } catch (ErrorCodeException e) {
            return e.getErrorCode();
        }
        String sheetName = null;
        String refs = text.trim();
        int bang = refs.lastIndexOf('!');
        if (bang >= 0) {
            sheetName = refs.substring(0, bang);
            // A quoted name such as 'Q''s' loses its outer quotes, and each doubled quote becomes
            // one.
            if (sheetName.length() > 1 && sheetName.startsWith("'") && sheetName.endsWith("'")) {
                sheetName = sheetName.substring(1, sheetName.length() - 1).replace("''", "'");
            }
            refs = refs.substring(bang + 1);
        }
        // Limit -1 keeps empty trailing parts, so "A1:" yields an empty second name that fails to
        // parse, rather than a single cell.
        String[] parts = refs.split(":", -1);
        if (parts.length > 2) {
            return TypeCode4.TWENTY_THREE;
        }
        int[] first = parse(parts[0], a1);
        int[] last = parts.length == 2 ? parse(parts[1], a1) : first;
        if (first == null || last == null) {
            return TypeCode4.TWENTY_THREE;
        }
        return ctx.resolveOnSheet(sheetName, first[0], first[1], last[0], last[1]);
    }

    /** @return the row and column, from 0, of a cell's name, or null where it names none */
    private static int[] parse(String name, boolean a1) {
        Matcher m = (a1 ? A1 : R1C1).matcher(name.trim());
        if (!m.matches()) {
            return null;
        }
        if (!a1) {
            int r = Integer.parseInt(m.group(1));
            int c = Integer.parseInt(m.group(2));
            if (r < 1 || c < 1) {
                return null;
            }
            // R3C2 gives {2, 1}; R0 or C0 fails the check above and names no cell.
            return new int[] {r - 1, c - 1};
        }
        int column = Bounds3.columnIndex(m.group(1));
        int row = Integer.parseInt(m.group(2));
        if (row < 1) {
            return null;
        }
        // $B$3 matches with its dollar signs ignored, and row 3 becomes index 2.
        return new int[] {row - 1, column};
    }
}
