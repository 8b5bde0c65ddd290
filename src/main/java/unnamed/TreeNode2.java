package unnamed;

public class TreeNode2 {
    public static String decodeText(Object s) {
        return (String) s;
    }
}
