package unnamed;

import java.awt.Rectangle;

import javax.annotation.CheckForNull;

/**
 * The payload section of a {@link TableFile}. A payload may give the bounds of the image area to keep.
 */
public abstract class Payload {

    /** The bounds of the image area to keep, or {@code null} where the payload gives none. */
    @CheckForNull
    public Rectangle getBounds() {
        return null;
    }
}
