package unnamed;

/**
 * Selects the text that stands for a value, as a {@link DisplayValueField} does.
 */
public abstract class PluralForms {
    public final String name;
    public final Object fallback;

    public PluralForms(String name, Object fallback) {
        this.name = name;
        this.fallback = fallback;
    }

    public abstract ErrorStrings2 selectForObject(Object object);
}
