/*
 * Matches strings that contain the stored name as a substring; create is a static factory that
 * returns one as a Matcher3.
 */
package unnamed;

public class ContainsPredicate extends AbstractLabeledValue {

    @Override
    public String getLabel() {
        return StreamUtils.unscramble("");
    }

    @Override
    public boolean matches(String value) {
        // A null value throws NullPointerException.
        return value.indexOf(name) >= 0;
    }

    @MethodMarker
    public static Matcher3<String> create(String value) {
        return new ContainsPredicate(value);
    }

    public ContainsPredicate(String value) {
        super(value);
    }


}
