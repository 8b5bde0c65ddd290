/*
 * Named check that always passes, forwarding dispatch and name unchanged.
 */
package unnamed;

public class HueMatcher extends NamedCheck {

    public HueMatcher(int dispatch, String name) {
        super(dispatch, name);
    }

    @Override
    public boolean check() {
        return true;
    }

}
