/*
 * Subclass of IntRegion that adds no behaviour; each constructor passes its arguments straight to
 * the matching superclass constructor.
 */
package unnamed;

public class DynamicName extends IntRegion {
    public DynamicName() {
        super();
    }

    public DynamicName(String str) {
        super(str);
    }

    public DynamicName(int start, short length, int ucStart, short ucLength) {
        super(start, length, ucStart, ucLength);
    }
}
