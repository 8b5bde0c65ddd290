/*
 * A named parse mode with two shared constants. fromName returns one of the constants when the
 * name matches it, and otherwise creates a new mode for that name.
 */
package unnamed;

public class ParseMode extends CodedEnum {
    public static ParseMode fromName(String name) {
        if (matchesName(name, TextException.decode("")))
            return STANDARD;
        if (matchesName(name, Pattern2.decode("")))
            return ALTERNATE;
        // Unmatched names give a fresh instance on each call, so only the two constants can be
        // compared by identity.
        return new ParseMode(name, TextException.decode(""));
    }

    private ParseMode(String name, String title) {
        super(name, title);
    }

    private ParseMode(String[] names, String title) {
        super(names, title);
    }

    public static final ParseMode STANDARD =
            new ParseMode(Pattern2.decode(""), TextException.decode(""));

    public static final ParseMode ALTERNATE =
            new ParseMode(Pattern2.decode(""), TextException.decode(""));
}
