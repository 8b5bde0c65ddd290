package unnamed;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Scanner;
import java.util.Set;
import java.util.regex.Pattern;

/**
 * A rule of the converter: a pattern of text that, between a left and a right context, yields the
 * styled texts of its phoneme. The rules of a scheme, mode and language are read from a resource,
 * one rule a line: four quoted fields, the pattern, the left context, the right context and the
 * phoneme, which is a text with its languages in brackets, or texts in parentheses split by bars.
 */
public final class Rule {

    private static final Map<String, List<Rule>> RULES = new HashMap<String, List<Rule>>();

    private final String pattern;
    private final Pattern leftContext;
    private final Pattern rightContext;
    private final ItemSource phoneme;

    public Rule(String pattern, String leftContext, String rightContext, ItemSource phoneme) {
        this.pattern = pattern;
        this.leftContext = Pattern.compile(leftContext + "$");
        this.rightContext = Pattern.compile("^" + rightContext);
        this.phoneme = phoneme;
    }

    public String getPattern() {
        return pattern;
    }

    public ItemSource getPhoneme() {
        return phoneme;
    }

    /** Whether the pattern stands at the given index of the input, between its contexts. */
    public boolean matches(CharSequence input, int index) {
        int end = index + pattern.length();
        if (index < 0 || end > input.length()) {
            return false;
        }
        if (!input.subSequence(index, end).toString().equals(pattern)) {
            return false;
        }
        return rightContext.matcher(input.subSequence(end, input.length())).find()
                && leftContext.matcher(input.subSequence(0, index)).find();
    }

    /** The rules for the one language of the filter, or those for any language. */
    public static List<Rule> rulesFor(Scheme scheme, Mode4 mode, StringFilter languages) {
        return rulesFor(scheme, mode, languages.isNegated() ? languages.describe() : WordList.ANY_KEY);
    }

    public static synchronized List<Rule> rulesFor(Scheme scheme, Mode4 mode, String language) {
        String resource = String.format(de.schlichtherle.xml.nul.j(""), scheme.getPattern(), mode.getPattern(), language);
        List<Rule> rules = RULES.get(resource);
        if (rules == null) {
            rules = Collections.unmodifiableList(load(resource));
            RULES.put(resource, rules);
        }
        return rules;
    }

    private static List<Rule> load(String resource) {
        InputStream in = Rule.class.getClassLoader().getResourceAsStream(resource);
        if (in == null) {
            throw new IllegalArgumentException(ArgumentMessages.text("") + resource);
        }
        List<Rule> rules = new ArrayList<Rule>();
        Scanner scanner = new Scanner(in, "UTF-8");
        while (scanner.hasNextLine()) {
            String[] fields = scanner.nextLine().trim().split("\"\\s+\"");
            if (fields.length != 4 || !fields[0].startsWith("\"") || !fields[3].endsWith("\"")) {
                continue;
            }
            String phonemeText = fields[3].substring(0, fields[3].length() - 1);
            rules.add(new Rule(fields[0].substring(1), fields[1], fields[2], parsePhoneme(phonemeText)));
        }
        scanner.close();
        return rules;
    }

    private static ItemSource parsePhoneme(String text) {
        if (text.startsWith("(") && text.endsWith(")")) {
            List<StyledText2> items = new ArrayList<StyledText2>();
            for (String part : text.substring(1, text.length() - 1).split("\\|", -1)) {
                items.add(parseText(part));
            }
            return new ItemList2(items);
        }
        return parseText(text);
    }

    private static StyledText2 parseText(String text) {
        int open = text.indexOf('[');
        if (open < 0 || !text.endsWith("]")) {
            return new StyledText2(text, WordList.defaultList);
        }
        Set<String> languages = new HashSet<String>();
        Collections.addAll(languages, text.substring(open + 1, text.length() - 1).split("\\+"));
        return new StyledText2(text.substring(0, open), StringFilter.of(languages));
    }
}
