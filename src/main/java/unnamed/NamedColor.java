/*
 * Defines eight shared NamedColor constants on top of CodedEnum, each built from two decoded
 * values, and maps a name string to one of them. fromName tests the name against one decoded value
 * per constant, in a fixed order, and returns the constant for the first match. A name that
 * matches none yields a new instance that carries that name.
 */
package unnamed;

public class NamedColor extends CodedEnum {

    /**
     * These instances are created once when the class loads, and fromName hands back the same
     * objects on every matching call.
     */
    public static final NamedColor COLOR_1 = new NamedColor(
            Int16ComponentColorModel.decode(""), LabelText.decode(""));
    public static final NamedColor COLOR_2 = new NamedColor(
            Int16ComponentColorModel.decode(""), LabelText.decode(""));
    public static final NamedColor COLOR_3 = new NamedColor(
            Int16ComponentColorModel.decode(""), LabelText.decode(""));
    public static final NamedColor COLOR_4 = new NamedColor(
            Int16ComponentColorModel.decode(""), LabelText.decode(""));
    public static final NamedColor COLOR_5 = new NamedColor(
            Int16ComponentColorModel.decode(""), LabelText.decode(""));
    public static final NamedColor COLOR_6 = new NamedColor(
            Int16ComponentColorModel.decode(""), LabelText.decode(""));
    public static final NamedColor COLOR_7 = new NamedColor(
            Int16ComponentColorModel.decode(""), LabelText.decode(""));
    public static final NamedColor COLOR_8 = new NamedColor(
            Int16ComponentColorModel.decode(""), LabelText.decode(""));

    public static NamedColor fromName(String name) {
        // The tests run in order and stop at the first hit, so a name that would match several
        // tested values gets the earliest constant.
        if (matches(name, LabelText.decode(""))) {
            return COLOR_1;
        }
        if (matches(name, Int16ComponentColorModel.decode(""))) {
            return COLOR_2;
        }
        if (matches(name, LabelText.decode(""))) {
            return COLOR_3;
        }
        if (matches(name, Int16ComponentColorModel.decode(""))) {
            return COLOR_4;
        }
        if (matches(name, LabelText.decode(""))) {
            return COLOR_5;
        }
        if (matches(name, Int16ComponentColorModel.decode(""))) {
            return COLOR_6;
        }
        if (matches(name, LabelText.decode(""))) {
            return COLOR_7;
        }
        if (matches(name, Int16ComponentColorModel.decode(""))) {
            return COLOR_8;
        }
        // Unknown names are not cached. Each call builds a fresh object, so two lookups of the
        // same unknown name give distinct instances, and == between them is false.
        return new NamedColor(name, LabelText.decode(""));
    }

    /**
     * Constructor to build a constant with a specific name and description
     * 
     * @param name
     *            the constant name
     * @param desc
     *            the constant description
     */
    private NamedColor(String name, String desc) {
        // All naming and description handling lives in CodedEnum; this constructor only forwards
        // to it.
        super(name, desc);
    }

    /**
     * Constructor to build a constant with specific aliases and a certain
     * description
     * 
     * @param aliases
     *            the constant aliases
     * @param desc
     *            the constant description
     */
    private NamedColor(String[] aliases, String desc) {
        // Takes several aliases rather than one name and passes them to CodedEnum unchanged.
        super(aliases, desc);
    }
}
