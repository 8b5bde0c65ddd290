/*
 * Guesses which languages a word may belong to by applying regular-expression rules, which are
 * read for each Scheme from a UTF-8 classpath resource when the class is initialized. load parses
 * each rule line into a pattern, a set of language names and a flag. matchLanguages starts from
 * the scheme's full word list and narrows it with every rule whose pattern matches the lower-cased
 * input. languageOf turns that result into a string.
 */
package unnamed;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.EnumMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Scanner;
import java.util.Set;
import java.util.regex.Pattern;

public class LanguageRules
{
    private final List<RegexFilter2> rules;
    private final WordList languages;

    private static final String LANGUAGE_RESOURCE = "org/apache/commons/codec/language/bm/lang.txt";

    /**
     * The static block below fills this for every Scheme value, and it is only read afterwards, so
     * forType finds an entry for each scheme.
     */
    private static final Map<Scheme, LanguageRules> RULES =
            new EnumMap<Scheme, LanguageRules>(Scheme.class);

    public String languageOf(String input)
    {
        StringFilter accept = matchLanguages(input);
        if(accept.isNegated())
            return accept.describe();
        return "any";
    }

    public static LanguageRules forType(Scheme nameType)
    {
        return RULES.get(nameType);
    }

    static {
        Scheme[] schemes = Scheme.values();
        int count = schemes.length;
        for(int index = 0; index < count; index++) {
            Scheme rt = schemes[index];
            // All schemes share one rules resource and differ only in the WordList they start
            // from; a missing resource makes load throw during class initialization.
            RULES.put(rt, LanguageRules.load(LANGUAGE_RESOURCE,
                    WordList.forType(rt)));
        }
    }

    private LanguageRules(List<RegexFilter2> rules2, WordList languages2) {
        this.rules = Collections.unmodifiableList(rules2);
        this.languages = languages2;
    }

    public StringFilter matchLanguages(String input)
    {
        // Lower-casing with a fixed locale makes the patterns match the same way whatever the
        // default locale is.
        String text = input.toLowerCase(Locale.ENGLISH);
        Set<String> langs = new HashSet<String>(languages.getWords());

        // Rules apply in file order, and each works on the set the earlier ones left: from {a, b,
        // c}, a matching negated rule naming {a, b} keeps {a, b}, then a matching plain rule
        // naming {b} leaves {a}.
        for (Iterator<RegexFilter2> rit = rules.iterator(); rit.hasNext();) {
            RegexFilter2 rule = rit.next();
            if (rule.matches(text)) {
                if(RegexFilter2.isNegated(rule))
                    langs.retainAll(RegexFilter2.getNames(rule));
                else
                    langs.removeAll(RegexFilter2.getNames(rule));
            }
        }
        StringFilter matches = StringFilter.of(langs);
        return matches.equals(WordList.unspecified) ? WordList.defaultList : matches;
    }

    public static LanguageRules load(String resourceName, WordList allWords) {
        List<RegexFilter2> rules = new ArrayList<RegexFilter2>();
        InputStream rulesIn = LanguageRules.class.getClassLoader().getResourceAsStream(resourceName);
        if(rulesIn == null)
            throw new IllegalStateException(LoaderStrings.decode((Object) ""));
        Scanner scanner = new Scanner(rulesIn, "UTF-8");
        boolean multiLineComment = false;
        while(scanner.hasNextLine()) {
            String rawLine = scanner.nextLine();
            String line = rawLine;
            // Every line inside a multi-line comment is skipped until one closes it.
            if(multiLineComment) {
                if(line.endsWith(""))
                    multiLineComment = false;
                continue;
            }
            if(line.startsWith("")) {
                multiLineComment = true;
                continue;
            }
            int cmtI = line.indexOf("");
            if(cmtI >= 0)
                line = line.substring(0, cmtI);
            line = line.trim();
            if(line.length() == 0)
                continue;
            // A usable rule has exactly three fields: the pattern, the language names (split again
            // below) and the accept flag. Any other count is reported on standard error and the
            // line is dropped.
            String parts[] = line.split(SplitPatterns.decode(""));
            if(parts.length != 3) {
                System.err.println((new StringBuilder()).append(LoaderStrings.decode((Object) "")).append(rawLine).append("").toString());
                continue;
            }
            Pattern pattern = Pattern.compile(parts[0]);
            String langs[] = parts[1].split(SplitPatterns.decode(""));
            boolean accept = parts[2].equals(LoaderStrings.decode((Object) ""));
            rules.add(new RegexFilter2(pattern, new HashSet<String>(Arrays.asList(langs)), accept, null));
        }
        return new LanguageRules(rules, allWords);
    }

}
