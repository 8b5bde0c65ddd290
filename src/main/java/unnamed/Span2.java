/*
 * Coded enum for codes 0, 1 and 2, which are returned as the shared NONE, SHORT and LONG.
 */
package unnamed;

public class Span2 extends  CodedEnum {

    private Span2(int code, String name) {
        super(code, name);
    }

    public static Span2 fromCode(int code) {
        if (code == 0) {
            return  NONE;
        } else if (code == 1) {
            return  SHORT;
        } else if (code == 2) {
            return  LONG;
        }
        // Any other code gets a new instance on each call, never one of the constants.
        return  new Span2(code, Time.j((Object)""));
    }

    public static final Span2 NONE = new Span2(0, "");

    public static final Span2 SHORT = new Span2(1, de.schlichtherle.license.CON.j((Object)""));
    

    public static final Span2 LONG = new Span2(2, Time.j((Object)""));
    
}
