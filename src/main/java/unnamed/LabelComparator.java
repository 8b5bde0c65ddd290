/*
 * Type check that holds a string value and orders another string value against it, ignoring case,
 * by turning the compareToIgnoreCase result into a Sign.
 */
package unnamed;

/**
 * Compares labels alphabetically, ignoring case.
 */
public final class LabelComparator extends TypeCheck {

    private String name;

    @Override
    public String getDescription() { return name; }

    public LabelComparator(StringValue post) {
        super(post);
        name = post.getValue();
    }

    @Override
    public Sign checkInstance(Value other) {
        // An argument that is not a StringValue throws ClassCastException; for example, name "b"
        // against "A" gives a positive c.
        StringValue obj = (StringValue)other;
        int c = name.compareToIgnoreCase(obj.getValue());

        return Sign.valueOf(c);
    }
}
