/*
 * Expression node that joins the string forms of its children's values in order and reports String
 * as its type. A child that yields SettingsBase.NO_VALUE makes the whole result NO_VALUE. Null
 * values are skipped, and a node without children gives an empty string.
 */
package unnamed;

/**
 *  Class representing the String concat function. 
 */
public final class ConcatFunction2 extends TreeNode3 {

    @Override
    public Class resolveType(ChangeTrackingWrapper context) throws ProcessingException3 {
        return String.class;
    }
    @Override
    public Object evaluateWith( ChangeTrackingWrapper context) throws ProcessingException3 {
        StringBuffer result = new StringBuffer(16);
        Object value = null;

        if (this.children != null) {
            for (int i = 0 ; i < this.children.length; i++) {
                value = this.children[i].evaluateWith(context);
                // Returns at the first NO_VALUE, so later children are never evaluated.
                if (value == SettingsBase.NO_VALUE) {
                    return SettingsBase.NO_VALUE;
                } else {
                    if (value != null) {
                        result.append(value);
                    }
                }
            }
        }
        return result.toString();                 
    }

    public ConcatFunction2(int kind) {
        super(kind);
    }

}
