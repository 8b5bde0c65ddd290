package unnamed;

import java.util.Locale;

public final class LocaleAwareFormat extends ComponentSupport {
    public LocaleAwareFormat(Locale locale) {
        super(locale);
    }

    public LocaleAwareFormat() {
        this(Locale.getDefault());
    }
}
