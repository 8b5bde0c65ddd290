package unnamed;

/**
 * A node of the tree of alternatives that a parser walks; a {@link ParseException2} reports the path to it.
 */
public class TreeNode2 {
    public TreeNode2 parent;
    public int depth;
    public String label;
    public int index;
    public int count;

    public static String decodeText(Object s) {
        return (String) s;
    }
}
