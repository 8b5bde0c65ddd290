/*
 * Size key built entirely by Bounds3 constructors. The two-argument form marks both directions as
 * scalable, and the four-argument form passes a null id through the five-argument form.
 */
package unnamed;

public final class DefaultSizedKey extends Bounds3 {

    public DefaultSizedKey(String id, int originalWidth, int originalHeight, boolean scalableV, boolean scalableH) {
        super(id, originalWidth, originalHeight, scalableV, scalableH);
    }

    public DefaultSizedKey(int originalWidth, int originalHeight) {
        super(originalWidth, originalHeight, true, true);
    }

    public DefaultSizedKey(int originalWidth, int originalHeight, boolean scalableV, boolean scalableH) {
        this((String) null, originalWidth, originalHeight, scalableV, scalableH);
    }

    public DefaultSizedKey(String id) {
        super(id);
    }
}
