/*
 * Matches strings that end with the inherited name, using case-sensitive String.endsWith; create
 * returns the same filter typed as a Matcher3.
 */
package unnamed;

public class ExtensionFilter extends AbstractLabeledValue {

    public ExtensionFilter(String extension) {
        super(extension);
    }

    @Override
    public boolean matches(String value) {
        return value.endsWith(this.name);
    }

    @Override
    public String getLabel() {
        return jj2000.j2k.util.prn.j("");
    }

    @MethodMarker
    public static Matcher3<String> create(String extension) {
        return new ExtensionFilter(extension);
    }
}
