/*
 * Transliterates text by running rule lists over a character grid: a mode-independent pass builds
 * a Transcription, then exception rules for the configured mode and filter rules for the detected
 * languages rewrite it in turn. Before that, the scheme decides how the text is split: prefixed
 * inputs may be split and transliterated twice, and words or their final characters become
 * candidates, minus per-scheme exception sets. Several candidates without joinWords are
 * transliterated one by one through the one-argument overload, which detects languages on each
 * call.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.EnumMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

/**
 * Converts text using rules that depend on the scheme, languages and mode.
 */
public class SyllableConverter {

    private final LanguageRules ruleSet;
    /**
     * All exception rules grouped by scheme.
     *
     */
    private static final Map<Scheme, Set<String>> exceptionsByScheme;
    /**
     * Selects the exception and filter rule lists; never UNSPECIFIED, which the constructor
     * rejects.
     */
    private final Mode4 mode;
    private final Scheme scheme;
    /**
     * When true, all candidates are joined into one string and go through the rules once; when
     * false, several candidates are transliterated one by one.
     */
    private final boolean joinWords;

    public String transliterate(String text, final StringFilter language) {
        // Mode-independent rules drive the tokenizing pass; the other two lists are applied
        // afterwards by applyRules.
        final List<Rule> rules = Rule.rulesFor(scheme, Mode4.UNSPECIFIED, language);
        final List<Rule> exceptionRules =
                Rule.rulesFor(scheme, mode, LiteralsB.decode(""));
        final List<Rule> filterRules = Rule.rulesFor(scheme, mode, language);
        List<String> words;
        text = text.toLowerCase(Locale.ENGLISH).replace('-', ' ').trim();
        // Try prefix-based.
        if (this.scheme == Scheme.PREFIXED) {
            if (text.length() >= 2 && (text.substring(0, 2).equals(TaskPool.decodeString("")))) {
                final String full = text.substring(2);
                final String prefix2 = LiteralsB.decode("") + text.substring(2);
                // Both pieces go through the one-argument overload, which detects the languages
                // again for each piece, and the combined text is returned without the rule passes
                // below.
                return TaskPool.decodeString("") + transliterate(full) + LiteralsB.decode("")
                        + transliterate(prefix2) + TaskPool.decodeString("");
            } else {
                // Set iteration order decides which exception is tried first when several prefixes
                // match.
                for (final String exception : exceptionsByScheme.get(this.scheme)) {
                    if (text.startsWith(exception + LiteralsB.decode(""))) {
                        // Try skip given exception.
                        final String value = text.substring(exception.length() + 1);
                        // The retry keeps the exception but drops the separator after it.
                        final String uml = exception + value;
                        return TaskPool.decodeString("") + transliterate(value) + LiteralsB.decode("")
                                + transliterate(uml) + TaskPool.decodeString("");
                    }
                }
            }
        }
        words = Arrays.asList(text.split(LiteralsB.decode("")));
        // Decide candidates for suffix trimming.
        final List<String> candidates = new ArrayList<String>();
        switch (this.scheme) {
            case PREFIXED:
                candidates.addAll(words);
                break;
            case SUFFIX:
                for (final String word : words) {
                    // Splitting on the empty regex yields single characters, so only each word's
                    // last character becomes a candidate.
                    final String[] sylls = word.split("");
                    final String final3 = sylls[sylls.length - 1];
                    candidates.add(final3);
                }
                // removeAll drops every occurrence of each exception, not just the first.
                candidates.removeAll(exceptionsByScheme.get(this.scheme));
                break;
            case GENERIC:
                candidates.addAll(words);
                candidates.removeAll(exceptionsByScheme.get(this.scheme));
                break;
            default:
                // Reached only for a scheme without a case above; the message ends with the
                // scheme.
                throw new IllegalStateException(TaskPool.decodeString("")
                        + this.scheme);
        }
        // Join the syllables or words.
        if (joinWords) {
            text = join(candidates, LiteralsB.decode(""));
        } else if (candidates.size() == 1) {
            // A single candidate takes the first original word.
            text = words.iterator().next();
        } else {
            // Handle multi-word buffer.
            final StringBuilder romanised = new StringBuilder();
            for (final String word : candidates) {
                romanised.append("").append(transliterate(word));
            }
            return romanised.substring(1);
        }
        int index = 0;
        Transcription token = Transcription.of(language);
        CharSequence grid = createCharGrid(text);
        // The loop ends only if each Tokenizer advance moves the position forward; the token
        // carries the text built so far.
        while (index < grid.length()) {
            Tokenizer tok = new Tokenizer(rules, grid, token, index).advance();
            index = tok.getPosition();
            token = tok.getToken();
        }
        // Order matters: filter rules see the output of the exception rules.
        token = applyRules(token, exceptionRules);
        token = applyRules(token, filterRules);
        text = token.getText();
        return text;
    }

    public LanguageRules getRuleSet() {
        return ruleSet;
    }

    public Scheme getScheme() {
        return scheme;
    }

    public boolean isJoinWords() {
        return joinWords;
    }

    public Mode4 getMode() {
        return mode;
    }

    static {
        // Unmodifiable sets keyed by scheme; schemes not put here have no exception set, and
        // HashSet collapses repeated entries.
        exceptionsByScheme = new EnumMap<Scheme, Set<String>>(
                Scheme.class);
        exceptionsByScheme.put(Scheme.GENERIC, Collections.unmodifiableSet(new HashSet<String>(
                Arrays.asList(TaskPool.decodeString(""),
                LiteralsB.decode(""),
                TaskPool.decodeString(""),
                LiteralsB.decode(""),
                TaskPool.decodeString(""),
                LiteralsB.decode("")))));
        exceptionsByScheme.put(Scheme.SUFFIX, Collections.unmodifiableSet(new HashSet<String>(
                Arrays.asList(TaskPool.decodeString(""),
                LiteralsB.decode(""),
                TaskPool.decodeString(""),
                LiteralsB.decode(""),
                TaskPool.decodeString(""),
                LiteralsB.decode(""),
                TaskPool.decodeString(""),
                LiteralsB.decode(""),
                TaskPool.decodeString(""),
                LiteralsB.decode(""),
                TaskPool.decodeString(""),
                LiteralsB.decode(""),
                "",
                TaskPool.decodeString(""),
                LiteralsB.decode(""),
                TaskPool.decodeString("")))));
        exceptionsByScheme.put(Scheme.PREFIXED, Collections.unmodifiableSet(new HashSet<String>(
                Arrays.asList(
                LiteralsB.decode(""),
                TaskPool.decodeString(""),
                LiteralsB.decode(""),
                TaskPool.decodeString(""),
                LiteralsB.decode(""),
                TaskPool.decodeString(""),
                LiteralsB.decode(""),
                TaskPool.decodeString(""),
                LiteralsB.decode(""),
                TaskPool.decodeString(""),
                "",
                LiteralsB.decode(""),
                TaskPool.decodeString(""),
                LiteralsB.decode("")))));
    }

    /**
     * Puts separator only between items, so one value comes back unchanged and an empty iterable
     * gives an empty string.
     */
    private static String join(Iterable<String> values, String separator) {
        final StringBuilder result = new StringBuilder();
        final Iterator<String> iter = values.iterator();
        if (iter.hasNext()) {
            result.append(iter.next());
        }
        while (iter.hasNext()) {
            result.append(separator).append(iter.next());
        }
        return result.toString();
    }

    private Transcription applyRules(final Transcription main, List<Rule> rules) {
        if (rules == null) {
            throw new NullPointerException(TaskPool.decodeString(""));
        }
        // An empty list returns the same Transcription object rather than a copy.
        if (rules.isEmpty()) {
            return main; // Nothing should change.
        }
        // The TreeSet orders pieces by StyledText2.ORDER and keeps only one of any pieces that
        // compare equal.
        Set<StyledText2> styledRomanisedCollector = new TreeSet<StyledText2>(StyledText2.ORDER);
        for (final StyledText2 styledTextPart : main.toStyledTexts()) {
            int index = 0;
            Transcription token = Transcription.of(styledTextPart.getStyle());
            CharSequence grid = createCharGrid(styledTextPart.getText());
            while (index < grid.length()) {
                Tokenizer tok = new Tokenizer(rules, grid, token, index).advance();
                final boolean matched = tok.isMatched();
                token = tok.getToken();
                if (!matched) {
                    // Unmatched characters are copied as they are.
                    token = token.append(grid.subSequence(index, index + 1));
                }
                index = tok.getPosition();
            }
            styledRomanisedCollector.addAll(token.toStyledTexts());
        }
        // The result is rebuilt from the sorted pieces with null as the second constructor
        // argument.
        return new Transcription(styledRomanisedCollector, null);
    }

    public SyllableConverter(Scheme scheme, Mode4 mode, boolean joinWords) {
        // UNSPECIFIED is rejected; transliterate uses it itself to pick the mode-independent
        // rules.
        if (mode == Mode4.UNSPECIFIED) {
            throw new IllegalArgumentException(LiteralsB.decode("") + Mode4.UNSPECIFIED);
        }
        this.scheme = scheme;
        this.mode = mode;
        this.joinWords = joinWords;
        // The rule set depends only on the scheme and is used by the one-argument transliterate to
        // detect languages.
        this.ruleSet = LanguageRules.forType(scheme);
    }

    public String transliterate(String input) {
        StringFilter languages = ruleSet.matchLanguages(input);
        return transliterate(input, languages);
    }

    private static CharSequence createCharGrid(CharSequence text) {
        // Allocates a square array of text.length() by text.length() slots, so 100 characters
        // reserve 10,000 references.
        final CharSequence[][] transposed = new CharSequence[text.length()][text.length()];
        return new CharGrid(text, transposed);
    }
}
