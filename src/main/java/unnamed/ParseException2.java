/*
 * Exception with two modes. The plain constructors keep a fixed message. The detailed constructor
 * takes a tree node, rows of name indices and a name table, and getMessage builds a report from
 * them. The report holds a path of labels climbed from the node's parent, that parent's index and
 * count, and one line per index row. escape makes labels printable, and the system line separator
 * is read at construction.
 */
package unnamed;

public class ParseException2 extends Exception {
    /**
     * Read from a system property when the exception is constructed, with "\n" as the fallback.
     */
    public String lineSeparator;
    public String[] names;
    /**
     * Each row lists indices into names; every row must be non-empty and every index must be
     * within bounds.
     */
    public int[][] indexes;
    /**
     * In detailed mode the parent of this node must be non-null, because getMessage reads it
     * without a check.
     */
    public TreeNode2 cause;
    public boolean detailed;

    public ParseException2(TreeNode2 cause, int[][] indexes, String[] names) {
        super("");
        this.lineSeparator = System.getProperty(BannerStrings.get(""), "\n");
        this.detailed = true;
        this.cause = cause;
        this.indexes = indexes;
        this.names = names;
    }

    public ParseException2(String message) {
        super(message);
        this.lineSeparator = System.getProperty(BannerStrings.get(""), "\n");
        this.detailed = false;
    }

    /**
     * Calls the no-argument super constructor, so getMessage returns null in this mode.
     */
    public ParseException2() {
        this.lineSeparator = System.getProperty(Validate.j((Object) ""), "\n");
        this.detailed = false;
    }

    @Override
    public String getMessage() {
        // Plain mode returns the stored message, and the fields used below are never read.
        if (!this.detailed) {
            return super.getMessage();
        }
        String text = "";
        int depth = 0;
        // Records the longest row as depth, which then limits the number of steps in the upward
        // walk.
        for (int i = 0; i < this.indexes.length; i++) {
            if (depth < this.indexes[i].length) {
                depth = this.indexes[i].length;
            }
            for (int j = 0; j < this.indexes[i].length; j++) {
                text = text + this.names[this.indexes[i][j]] + Validate.j((Object) "");
            }
            // Reads the last entry of the row, so an empty row raises
            // ArrayIndexOutOfBoundsException.
            if (this.indexes[i][this.indexes[i].length - 1] != 0) {
                text = text + "";
            }
            text = text + this.lineSeparator + BannerStrings.get("");
        }
        String text2 = Validate.j((Object) "");
        // Climbs from the cause's parent for at most depth steps, appending each escaped label.
        TreeNode2 treeNode2 = this.cause.parent;
        for (int i2 = 0; i2 < depth; i2++) {
            if (i2 != 0) {
                text2 = text2 + BannerStrings.get("");
            }
            // At a depth-0 node the first name is appended in place of a label and the climb
            // stops.
            if (treeNode2.depth == 0) {
                text2 = text2 + this.names[0];
                break;
            }
            text2 = text2 + escape(treeNode2.label);
            treeNode2 = treeNode2.parent;
        }
        // Adds the parent's index and count after the path.
        String text3 = text2 + Validate.j((Object) "") + this.cause.parent.index + BannerStrings.get("") + this.cause.parent.count;
        String text4 = text3 + "" + this.lineSeparator;
        if (this.indexes.length == 1) {
            text4 = text4 + Validate.j((Object) "") + this.lineSeparator + BannerStrings.get("");
        } else {
            text4 = text4 + Validate.j((Object) "") + this.lineSeparator + BannerStrings.get("");
        }
        // The header goes first and the index rows follow it.
        String text5 = text4 + text;
        return text5;
    }

    /**
     * Copies printable ASCII unchanged, drops NUL, replaces control, quote and backslash
     * characters with fixed strings, and turns all other characters into hex codes.
     */
    public String escape(String s) {
        StringBuffer stringBuffer = new StringBuffer();
        for (int i = 0; i < s.length(); i++) {
            switch (s.charAt(i)) {
                case 0:
                    break;
                case '\b':
                    stringBuffer.append(Validate.j((Object) ""));
                    break;
                case '\t':
                    stringBuffer.append(BannerStrings.get(""));
                    break;
                case '\n':
                    stringBuffer.append(Validate.j((Object) ""));
                    break;
                case '\f':
                    stringBuffer.append(BannerStrings.get(""));
                    break;
                case '\r':
                    stringBuffer.append(Validate.j((Object) ""));
                    break;
                case '\"':
                    stringBuffer.append(BannerStrings.get(""));
                    break;
                case '\'':
                    stringBuffer.append(Validate.j((Object) ""));
                    break;
                case '\\':
                    stringBuffer.append(BannerStrings.get(""));
                    break;
                default:
                    char ch = s.charAt(i);
                    // The range from space to tilde, codes 32 to 126, is kept unchanged.
                    if (ch >= ' ' && ch <= '~') {
                        stringBuffer.append(ch);
                        break;
                    } else {
                        // The hex code has no leading zeros ('é' gives "e9"), and only the last
                        // four characters of the prefix followed by the code are kept.
                        String w = Validate.j((Object) "") + Integer.toString(ch, 16);
                        stringBuffer.append(BannerStrings.get("") + w.substring(w.length() - 4, w.length()));
                        break;
                    }
            }
        }
        return stringBuffer.toString();
    }


    // Decodes a string by XOR-ing its characters from the end with two alternating keys.
    public static String xorDecode(Object encodedText) {
        int unusedKey = 4 << 4 ^ 5 << 1;
        String encoded = (String) encodedText;
        int length = encoded.length();
        char[] buffer = new char[length];
        int secondKey = 5 << 4;
        int index = length - 1;
        int firstKey = (2 ^ 5) << 4 ^ 1 << 1;
        while (index >= 0) {
            buffer[index] = (char) (encoded.charAt(index) ^ firstKey);
            index--;
            if (index < 0) {
                break;
            }
            buffer[index] = (char) (encoded.charAt(index) ^ secondKey);
            index--;
        }
        return new String(buffer);
    }
}
