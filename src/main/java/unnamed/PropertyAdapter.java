package unnamed;

/**
 * Base of the adapters that show the record behind a property as the property's value.
 */
public abstract class PropertyAdapter {
}
