package unnamed;

/**
 * Item that has a name.
 */
public interface Describable extends Value {

    String getName2();
}
