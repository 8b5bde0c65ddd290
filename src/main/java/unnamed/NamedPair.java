/*
 * Descriptor subclass that only passes its selector and class name to the superclass.
 */
package unnamed;

public class NamedPair extends Descriptor {
    public NamedPair(String selector, String clazz) {
        super(selector, clazz);
    }
}
