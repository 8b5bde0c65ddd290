/*
 * Turns expression text into an array of tokens and builds description strings. parse runs a
 * recursive-descent TokenParser that builds a tree of Term objects, one operator or operand each.
 * setClasses then assigns operand classes from the root down, starting from a class chosen by the
 * formula type. collect finally flattens the tree operands first, which gives reverse Polish
 * order. The other direction, describe with a context, hands the tokens to RpnEvaluator with the
 * context wrapped by SymbolTableFacade. NameNode is the token a defined name becomes, read and
 * written as five bytes.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

/**
 * Writes descriptions into a string; renders the tokens of an expression as text, and parses the text of an
 * expression into its tokens.
 */
public class Describer extends AbstractFormatter2 {

    /**
     * Collects every character passed to writeChar for the life of the instance and is never
     * cleared; toString returns all of it.
     */
    private final StringBuilder out = new StringBuilder();

    /**
     * @return the description of the value
     */
    public static String describe(Listener value) {
        // A fresh instance per call, so text from one description never carries into the next.
        return new Describer().withListener(value).toString();
    }

    /**
     * @return the text of the tokens, read against the context's names and tables
     */
    public static String describe(Context context, Node2[] nodes) {
        // Nothing is parsed here; the tokens are evaluated against the wrapped context to rebuild
        // the text.
        return RpnEvaluator.evaluate(SymbolTableFacade.wrap(context), nodes);
    }

    /**
     * Parses the text of an expression into its tokens, in reverse Polish order, read against the context's
     * sheets and names.
     *
     * @param formulaType 0 a cell, 2 an array, 4 a named range, 5 a validation list: the operand class of its result
     * @param sheetIndex the sheet that the expression belongs to, -1 for the workbook
     */
    public static Node2[] parse(String formula, Context context, int formulaType, int sheetIndex) {
        // parseAll throws IllegalArgumentException when any non-space text is left over, so "1 2"
        // fails at the 2.
        Term root = new TokenParser(formula, context, sheetIndex).parseAll();
        // Types 4 and 5 want a reference, 2 an array, and every other type, including ones not
        // listed, a value; e.g. type 3 gives CLASS_VALUE.
        root.setClasses(formulaType == 4 || formulaType == 5 ? Node2.CLASS_REF
                : formulaType == 2 ? Node2.CLASS_ARRAY : Node2.CLASS_VALUE);
        List<Node2> result = new ArrayList<Node2>();
        // Walks operands before their operator, so "1+2" gives 1, 2, + in that order.
        root.collect(result);
        return result.toArray(Node2.EMPTY);
    }

    @Override
    public MessageBuilder withListener(Listener listener) {
        return withNul(listener);
    }

    @Override
    public void writeChar(char ch) {
        out.append(ch);
    }

    @Override
    public String toString() {
        return out.toString();
    }

    /** A token with the terms of its operands. */
    private static final class Term {

        private final Node2 token;
        private final Term[] operands;
        /** the operand classes of a function's arguments */
        private final byte[] argumentClasses;

        Term(Node2 token, Term... operands) {
            this(token, null, operands);
        }

        Term(Node2 token, byte[] argumentClasses, Term... operands) {
            this.token = token;
            this.argumentClasses = argumentClasses;
            this.operands = operands;
        }

        /** Gives each token the operand class that its place asks for. */
        void setClasses(byte wanted) {
            if (token instanceof MethodDescriptor2) {
                byte returned = ((MethodDescriptor2) token).kind();
                // Array context forces array class; a function returning a reference takes the
                // wanted class; any other function keeps its return class. Example: wanted value,
                // returned reference gives value.
                byte own = wanted == Node2.CLASS_ARRAY ? Node2.CLASS_ARRAY : returned == Node2.CLASS_REF ? wanted : returned;
                token.setTag(own);
                for (int i = 0; i < operands.length; i++) {
                    // An argument's index is capped at the last entry, so the third argument of a
                    // function with two classes uses the second. A value argument inside an
                    // array-class function is raised to array.
                    byte param = argumentClasses == null || argumentClasses.length == 0 ? Node2.CLASS_VALUE
                            : argumentClasses[Math.min(i, argumentClasses.length - 1)];
                    operands[i].setClasses(param == Node2.CLASS_VALUE && own == Node2.CLASS_ARRAY ? Node2.CLASS_ARRAY : param);
                }
                return;
            }
            // Parentheses pass the wanted class through unchanged; the operands of the range and
            // list operators are always references; every other operator asks for values, or
            // arrays in array context.
            byte inner = token instanceof WrappingNode ? wanted
                    : token == BlankNode.INSTANCE || token == ListSeparator.INSTANCE ? Node2.CLASS_REF
                    : wanted == Node2.CLASS_ARRAY ? Node2.CLASS_ARRAY : Node2.CLASS_VALUE;
            // Untagged tokens keep their class, but their operands are still visited.
            if (!token.isUntagged()) {
                token.setTag(wanted);
            }
            for (Term operand : operands) {
                operand.setClasses(inner);
            }
        }

        /** Adds the tokens, operands first. */
        void collect(List<Node2> out) {
            for (Term operand : operands) {
                operand.collect(out);
            }
            out.add(token);
        }
    }

    /** Reads an expression by recursive descent, the operators by their priority. */
    private static final class TokenParser {

        /**
         * Optional $ before letters and digits; a match is still bounds-checked by isCell before
         * it counts as a cell.
         */
        private static final Pattern CELL = Pattern.compile("\\$?[A-Za-z]{1,3}\\$?[0-9]{1,7}");
        private static final Pattern COLUMN = Pattern.compile("\\$?[A-Za-z]{1,3}");

        private final String text;
        private final Context context;
        private final Searchable book;
        private final int sheetIndex;
        /**
         * Index of the next unread character; every reader advances it, and error messages report
         * it.
         */
        private int pos;

        TokenParser(String text, Context context, int sheetIndex) {
            this.text = text;
            this.context = context;
            this.book = SymbolTableFacade.wrap(context);
            this.sheetIndex = sheetIndex;
        }

        Term parseAll() {
            // Comparison has the lowest priority, so the whole expression is read from here.
            Term result = comparison();
            skipSpaces();
            if (pos < text.length()) {
                throw error(String.valueOf(text.charAt(pos)));
            }
            return result;
        }

        private IllegalArgumentException error(String what) {
            // The message holds what was expected or found, the position, then the whole text.
            return new IllegalArgumentException(what + " " + pos + " " + text);
        }

        private void skipSpaces() {
            while (pos < text.length() && Character.isWhitespace(text.charAt(pos))) {
                pos++;
            }
        }

        private boolean take(String symbol) {
            skipSpaces();
            // Spaces before a symbol are skipped first; pos moves only when the symbol matches.
            if (text.startsWith(symbol, pos)) {
                pos += symbol.length();
                return true;
            }
            return false;
        }

        private char peek() {
            skipSpaces();
            // 0 marks the end of the text, which primary turns into an error.
            return pos < text.length() ? text.charAt(pos) : 0;
        }

        private Term comparison() {
            Term result = concatenation();
            while (true) {
                // Two-character operators are tried first, so "<=" is not read as "<" followed by
                // "=". The loop makes them left-associative: "1<2<3" is (1<2)<3.
                Node2 op = take("<=") ? LoadOpcode.INSTANCE : take(">=") ? PushOpcode.INSTANCE
                        : take("<>") ? AddOpcode.INSTANCE : take("=") ? PairJoiner.INSTANCE
                        : take("<") ? StoreOpcode.INSTANCE : take(">") ? DupOpcode.INSTANCE : null;
                if (op == null) {
                    return result;
                }
                result = new Term(op, result, concatenation());
            }
        }

        private Term concatenation() {
            Term result = sum();
            while (take("&")) {
                result = new Term(AmpersandJoinOperator.INSTANCE, result, sum());
            }
            return result;
        }

        private Term sum() {
            Term result = product();
            while (true) {
                Node2 op = take("+") ? ConstOpcode.INSTANCE : take("-") ? DoubleOpcode.INSTANCE : null;
                if (op == null) {
                    return result;
                }
                result = new Term(op, result, product());
            }
        }

        private Term product() {
            Term result = power();
            while (true) {
                Node2 op = take("*") ? LongOpcode.INSTANCE : take("/") ? SeparatorJoiner.INSTANCE : null;
                if (op == null) {
                    return result;
                }
                result = new Term(op, result, power());
            }
        }

        private Term power() {
            Term result = percent();
            // Left-associative: "2^3^2" is (2^3)^2.
            while (take("^")) {
                result = new Term(FloatOpcode.INSTANCE, result, percent());
            }
            return result;
        }

        private Term percent() {
            Term result = unary();
            // Postfix and repeatable: "5%%" applies the percent token twice.
            while (take("%")) {
                result = new Term(FieldOpcode.INSTANCE, result);
            }
            return result;
        }

        private Term unary() {
            // Unary signs bind tighter than ^ here, because power reaches unary through percent:
            // "-2^2" is (-2)^2.
            if (take("+")) {
                return new Term(UnaryPlusFunction.INSTANCE, unary());
            }
            if (take("-")) {
                return new Term(InvokeOpcode.INSTANCE, unary());
            }
            Term result = primary();
            // The range operator binds tighter than a sign, so "-A1:B2" negates the whole range.
            while (take(":")) {
                result = new Term(BlankNode.INSTANCE, result, primary());
            }
            return result;
        }

        private Term primary() {
            char c = peek();
            if (c == '(') {
                pos++;
                Term inner = comparison();
                if (!take(")")) {
                    throw error(")");
                }
                // Parentheses stay as a token of their own, so they survive into the output.
                return new Term(WrappingNode.INSTANCE, inner);
            }
            if (c == '"') {
                return new Term(new QuotedString(quoted('"')));
            }
            // A leading dot starts a number too, as in ".5".
            if (Character.isDigit(c) || c == '.') {
                return new Term(new DoubleAtom(number()));
            }
            // A quoted sheet name or a bracketed workbook starts a reference to another sheet.
            if (c == '\'' || c == '[') {
                return sheetReference(null);
            }
            if (c == 0) {
                throw error("");
            }
            String name = name();
            if (name.length() == 0) {
                // An empty name means the character cannot start anything, e.g. '#'.
                throw error(String.valueOf(c));
            }
            // A following '!' or '(' is checked before TRUE and FALSE, so "TRUE()" is read as a
            // function call.
            if (peek() == '!') {
                return sheetReference(name);
            }
            if (peek() == '(') {
                return function(name);
            }
            if (name.equalsIgnoreCase("TRUE") || name.equalsIgnoreCase("FALSE")) {
                return new Term(BooleanFlagValue.valueOf(name.equalsIgnoreCase("TRUE")));
            }
            // -1 means the sheet the expression belongs to.
            Term area = area(name, -1);
            if (area != null) {
                return area;
            }
            // Neither cell nor range: the text must be a defined or external name, or parsing
            // fails.
            return definedName(name);
        }

        /** Reads a reference to another sheet, the sheet's name given or still to be read. */
        private Term sheetReference(String sheet) {
            String workbook = null;
            if (sheet == null) {
                if (peek() == '[') {
                    // The workbook is the text up to the first ']'.
                    int end = text.indexOf(']', pos);
                    if (end < 0) {
                        throw error("]");
                    }
                    workbook = text.substring(pos + 1, end);
                    pos = end + 1;
                }
                sheet = pos < text.length() && text.charAt(pos) == '\'' ? quoted('\'') : name();
            }
            if (!take("!")) {
                throw error("!");
            }
            // A context that gave no symbol table makes every sheet reference fail.
            if (book == null) {
                throw error(sheet);
            }
            int externSheet;
            if (workbook != null) {
                externSheet = book.lookupPair(workbook, sheet);
            } else {
                // A local sheet must be found by the context before its mapped index is used.
                externSheet = context.lookupIndex(sheet) < 0 ? -1 : book.getMappedIndex(sheet);
            }
            if (externSheet < 0) {
                throw error(sheet);
            }
            skipSpaces();
            // After '!' only a cell, range or column range is accepted; a name there fails.
            Term area = area(name(), externSheet);
            if (area == null) {
                throw error(sheet);
            }
            return area;
        }

        /** @return the reference that the name is the start of, or null if it is none */
        private Term area(String first, int externSheet) {
            boolean cell = isCell(first);
            if (!cell && !COLUMN.matcher(first).matches()) {
                return null;
            }
            // If the text after ':' is not of the same kind, pos goes back to the ':' so unary can
            // read it as a range operator. Example: "A1:foo" returns A1, and unary then reads foo
            // as the other operand.
            int mark = pos;
            String last = null;
            if (take(":")) {
                skipSpaces();
                last = name();
                if (cell ? !isCell(last) : !COLUMN.matcher(last).matches()) {
                    pos = mark;
                    last = null;
                }
            }
            // A lone column such as "A" is no reference; null lets it be read as a defined name.
            // "A:C" is accepted.
            if (last == null && !cell) {
                return null;
            }
            if (last == null && externSheet < 0) {
                return new Term(new DataFrame(new Bounds3(first)));
            }
            // A single cell on another sheet is written as a range from the cell to itself.
            CellRangeRef range = new CellRangeRef(first + ":" + (last == null ? first : last));
            if (externSheet >= 0) {
                return new Term(new ValueTag(range, externSheet));
            }
            Bounds3 start = range.getStart();
            Bounds3 end = range.getEnd();
            // The flags say relative, so each is true where the part has no $.
            return new Term(new AreaMarker(start.getRow(), end.getRow(), start.getColumn(), end.getColumn(),
                    !start.isRowAbsolute(), !end.isRowAbsolute(), !start.isColumnAbsolute(), !end.isColumnAbsolute()));
        }

        private static boolean isCell(String name) {
            if (!CELL.matcher(name).matches()) {
                return false;
            }
            Bounds3 cell = new Bounds3(name);
            // A text such as "ABC1" matches the pattern but is a cell only within Grid.DEFAULT's
            // maximum row and column.
            return cell.getRow() <= Grid.DEFAULT.maxRow() && cell.getColumn() <= Grid.DEFAULT.maxColumn();
        }

        private Term definedName(String name) {
            if (book != null) {
                // Names of the expression's sheet are looked up first, then external names.
                RenderOptions defined = book.findByNameAndIndex(name, sheetIndex);
                if (defined != null) {
                    return new Term(new NameNode(defined.getNameToken().getId()));
                }
                IndexedRecord external = book.lookupRecord(name);
                if (external != null) {
                    return new Term(external);
                }
            }
            throw error(name);
        }

        private Term function(String name) {
            // primary only calls here after seeing '(', so this always consumes it.
            take("(");
            List<Term> args = new ArrayList<Term>();
            if (!take(")")) {
                while (true) {
                    char c = peek();
                    // An empty argument becomes an ApplicationTag term, so "F(1,,2)" has three
                    // arguments and "F(,)" two.
                    args.add(c == ',' || c == ')' ? new Term(ApplicationTag.INSTANCE) : comparison());
                    if (take(")")) {
                        break;
                    }
                    if (!take(",")) {
                        throw error(",");
                    }
                }
            }
            ReaderSpec spec = ElementRegistry.find(name.toUpperCase());
            Node2 token;
            byte[] classes;
            // An unknown function must be an external name. It is put first among the operands,
            // and the token's count includes it. It asks for a reference, and every further
            // argument for a value.
            if (spec == null) {
                IndexedRecord external = book == null ? null : book.lookupRecord(name);
                if (external == null) {
                    throw error(name);
                }
                args.add(0, new Term(external));
                token = Segment3.forName(name, args.size());
                classes = new byte[] { Node2.CLASS_REF, Node2.CLASS_VALUE };
            } else {
                // The argument count must lie between the spec's getCount and getLength, both
                // included.
                if (args.size() < spec.getCount() || args.size() > spec.getLength()) {
                    throw error(name + " " + spec.getCount() + " " + spec.getLength());
                }
                // Where hasFullCount holds, the token is made from the spec's index alone;
                // otherwise it carries the argument count.
                token = spec.hasFullCount() ? ExtendedRecord.forCode(spec.getIndex()) : Segment3.forName(name, args.size());
                classes = spec.getData();
            }
            return new Term(token, classes, args.toArray(new Term[0]));
        }

        /** Reads the text between quotes, a doubled quote standing for one. */
        private String quoted(char quote) {
            StringBuilder sb = new StringBuilder();
            // Steps over the opening quote.
            pos++;
            while (true) {
                if (pos >= text.length()) {
                    throw error(String.valueOf(quote));
                }
                char c = text.charAt(pos++);
                if (c == quote) {
                    // A doubled quote stands for one: "a""b" gives a"b.
                    if (pos < text.length() && text.charAt(pos) == quote) {
                        pos++;
                    } else {
                        return sb.toString();
                    }
                }
                sb.append(c);
            }
        }

        private double number() {
            int start = pos;
            // Any run of digits and dots is taken, so "1.2.3" reaches parseDouble and fails there
            // as an IllegalArgumentException.
            while (pos < text.length() && (Character.isDigit(text.charAt(pos)) || text.charAt(pos) == '.')) {
                pos++;
            }
            if (pos < text.length() && (text.charAt(pos) == 'e' || text.charAt(pos) == 'E')) {
                int mark = pos++;
                if (pos < text.length() && (text.charAt(pos) == '+' || text.charAt(pos) == '-')) {
                    pos++;
                }
                int digits = pos;
                while (pos < text.length() && Character.isDigit(text.charAt(pos))) {
                    pos++;
                }
                // An exponent without digits is given back: "2E+" reads 2 and leaves pos at the E,
                // which parseAll then rejects.
                if (pos == digits) {
                    pos = mark;
                }
            }
            try {
                return Double.parseDouble(text.substring(start, pos));
            } catch (NumberFormatException e) {
                throw error(text.substring(start, pos));
            }
        }

        /** Reads the letters, digits and marks of a name or reference. */
        private String name() {
            int start = pos;
            while (pos < text.length()) {
                char c = text.charAt(pos);
                // Letters, digits, '_', '.', '$' and '\' are accepted; a space or any other mark
                // ends the name.
                if (!Character.isLetterOrDigit(c) && c != '_' && c != '.' && c != '$' && c != '\\') {
                    break;
                }
                pos++;
            }
            return text.substring(start, pos);
        }
    }

    /**
     * The token that refers to a defined name of the workbook: its code plus its operand class, the name's
     * index plus one in two bytes, and two bytes unused.
     */
    public static final class NameNode extends CloneableNode implements NameToken, ContextualNode {

        public static final byte CODE = 0x23;
        private static final int SIZE = 5;

        private final int index;

        public NameNode(int index) {
            this.index = index;
        }

        public NameNode(BitDecoder in) {
            // The stored value is the index plus one; the last two bytes are read and dropped.
            index = in.readUShort() - 1;
            in.readUShort();
        }

        @Override
        public int getId() {
            return index;
        }

        @Override
        public int getSize() {
            return SIZE;
        }

        @Override
        public void write(DataWriter out) {
            // The code plus the flag bits makes the first byte; index 0 is written as 1, matching
            // the decoding constructor.
            out.writeByte(CODE + getFlagBits());
            out.writeShort(index + 1);
            out.writeShort(0);
        }

        @Override
        public byte getTypeCode() {
            return CLASS_REF;
        }

        @Override
        public String getLabel() {
            // A name token has no fixed label; its text comes from toText through the context.
            throw new IllegalStateException(String.valueOf(index));
        }

        @Override
        public String toText(Visitor context) {
            return context.getNameFor(this);
        }
    }
}
