package unnamed;

/**
 * Provides access to the accessors.
 */
public interface Accessors {

    PrimaryAccessor getPrimary();

    IndexedAccessor getByIndex(int index);

    NamedAccessor getByName(String name);

    SecondaryAccessor getSecondary();

    TertiaryAccessor getTertiary();
}
