/*
 * Holds the block and line comment delimiters and a charset name as shared string constants.
 */
package unnamed;

/**
 * Tokens for comments
 *
 */
public class CommentTokens {

    public static final String blockCommentStart = "/*";
    public static final String blockCommentEnd = "*/";

    public static final String lineCommentStart = "//";

    public static final String charsetName = "UTF-8";

}
