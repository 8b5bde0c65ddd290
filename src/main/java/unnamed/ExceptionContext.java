/*
 * Keeps the message patterns and their argument arrays in two parallel lists, with one entry per
 * addMessage call, plus a map of named values. getMessage formats each pattern in the requested
 * locale and joins the results in the order they were added.
 */
package unnamed;

import java.io.Serializable;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * The context of a maths exception: its message patterns with their arguments, and named values
 * that the thrower sets for whoever catches it.
 */
public class ExceptionContext implements Serializable {

    private static final long serialVersionUID = 1L;

    private final Throwable throwable;

    private final List<LocalizedName> msgPatterns = new ArrayList<LocalizedName>();

    private final List<Object[]> msgArguments = new ArrayList<Object[]>();

    private final Map<String, Object> context = new HashMap<String, Object>();

    public ExceptionContext(final Throwable throwable) {
        this.throwable = throwable;
    }

    public Throwable getThrowable() {
        return throwable;
    }

    public void addMessage(LocalizedName pattern, Object... arguments) {
        msgPatterns.add(pattern);
        // A null argument array becomes an empty one. Any other array is cloned, so later changes
        // to the caller's array do not change the message.
        msgArguments.add(arguments == null ? new Object[0] : arguments.clone());
    }

    public void setValue(String key, Object value) {
        context.put(key, value);
    }

    public Object getValue(String key) {
        return context.get(key);
    }

    public Set<String> getKeys() {
        return context.keySet();
    }

    public String getMessage() {
        // The plain message always uses the US locale, while getLocalizedMessage uses the default
        // locale.
        return getMessage(Locale.US);
    }

    public String getLocalizedMessage() {
        return getMessage(Locale.getDefault());
    }

    public String getMessage(final Locale locale) {
        final StringBuilder sb = new StringBuilder();
        for (int i = 0; i < msgPatterns.size(); i++) {
            // Parts are separated by a colon and a space: patterns "a {0}" with argument 5 and
            // then "b" give "a 5: b".
            if (i > 0) {
                sb.append(": ");
            }
            final LocalizedName pattern = msgPatterns.get(i);
            final String text = pattern.getLocalizedString(locale);
            // A pattern with no text for the locale formats as an empty string instead of failing.
            final MessageFormat format = new MessageFormat(text == null ? "" : text, locale);
            sb.append(format.format(msgArguments.get(i)));
        }
        return sb.toString();
    }
}
