package unnamed;

import java.io.InputStream;
import java.util.Collections;
import java.util.EnumMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Scanner;
import java.util.Set;

/**
 * Immutable object that represents a list of words.
 */
public class WordList {

    public static final StringFilter unspecified;

    public static final StringFilter defaultList;

    public static final String ANY_KEY = "any";

    /**
     * All word lists keyed by the scheme type.
     */
    private static final Map<Scheme, WordList> byType =
            new EnumMap<Scheme, WordList>(Scheme.class);

    static {
        Scheme[] schemes = Scheme.values();
        for (Scheme type : schemes) {
            byType.put(type, loadWordList(lookupFormat(type)));
        }

        unspecified = new UnspecifiedFilter();
        defaultList = new DefaultListFilter();
    }

    /**
     * The set of words for this list.
     */
    private final Set<String> words;

    /**
     * Creates a new instance of {@code WordList}.
     *
     * @param words The unmodifiable set of words for this list.
     */
    private WordList(Set<String> words) {
        this.words = words;
    } /* WordList(Set<String>) */

    /**
     * Retrieve a word list for the specified scheme type.
     *
     * @param type The type of scheme the word list must support.
     * @return The word list for the type.
     */
    public static WordList forType(Scheme type) {
        return byType.get(type);
    } /* forType(Scheme) */

    /**
     * Looks up the resource name for a specific scheme type.
     *
     * @param type The scheme type to look up.
     * @return The resource name for the specified type.
     */
    private static String lookupFormat(Scheme type) {
        return String.format(de.schlichtherle.xml.nul.j(""),
                type.getPattern());
    } /* lookupFormat(Scheme) */

    /**
     * Loads a word list from a class path resource, skipping comment blocks
     * and empty lines.
     *
     * @param schemeResId The resource identifier for the scheme
     *                    word list.
     * @return The word list instance.
     * @throws IllegalArgumentException if the resource does not exist.
     */
    public static WordList loadWordList(final String schemeResId) {
        Set<String> words = new HashSet<String>();
        InputStream stream = WordList.class.getClassLoader()
                .getResourceAsStream(schemeResId);
        if (stream == null) {
            throw new IllegalArgumentException(ArgumentMessages.text("") +
                    schemeResId);
        }

        Scanner scanner = new Scanner(stream, "");
        final String openComment = "";
        final String closeComment = "";

        boolean inComment = false;
        while (scanner.hasNextLine()) {
            String word = scanner.nextLine().trim();
            if (inComment) {
                if (word.endsWith(closeComment)) {
                    inComment = false;
                }
            } else if (word.startsWith(openComment)) {
                inComment = true;
            } else if (word.length() > 0) {
                words.add(word);
            }
        }

        return new WordList(Collections.unmodifiableSet(words));
    } /* loadWordList(String) */

    /**
     * Retrieve the list of words.
     *
     * @return The list of words.
     */
    public Set<String> getWords() {
        return words;
    } /* getWords() */
}
