package unnamed;

import java.io.IOException;

/**
 * Makes pixels of an image transparent: given a pixel's ARGB value and its sample (grey value or palette
 * index; -1 for colour pixels), it returns the value to draw.
 */
public abstract class TransparencyMask {
    public abstract int apply(int argb, int sample) throws ValidationException, IOException;
}
