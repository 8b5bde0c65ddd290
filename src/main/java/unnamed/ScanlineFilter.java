package unnamed;

import java.io.IOException;

/**
 * Reverses the filter of one scan line: {@code src} holds the filtered bytes, {@code dst} receives the
 * plain bytes and {@code up} holds the plain bytes of the line above (null for the first line).
 */
public abstract class ScanlineFilter {
    public abstract void unfilter(byte[] src, byte[] dst, byte[] up) throws ValidationException, IOException;
}
