/*
 * Variant of LicenseInfo whose isValid always returns true; each of its three constructors passes
 * its arguments unchanged to the matching superclass constructor, with or without an ignore check.
 */
package unnamed;

public class ConstantNode extends LicenseInfo {

    public ConstantNode(String description, int tagVal, TiffTag[] tags, int features, NamedCheck ignore) {
        super(description, tagVal, tags, features, ignore);
    }

    public boolean isValid() {
        return true;
    }

    public ConstantNode(String description, int tagVal, TiffTag tag, int features) {
        super(description, tagVal, tag, features);
    }

    public ConstantNode(String description, int tagVal, TiffTag tag, int features, NamedCheck ignore) {
        super(description, tagVal, tag, features, ignore);
    }

}
