package unnamed;

import java.io.IOException;

/** Filter type 0: the bytes are stored as they are. */
public class NoneFilter extends ScanlineFilter {
    public void unfilter(byte[] src, byte[] dst, byte[] up) throws ValidationException, IOException {
        System.arraycopy(src, 0, dst, 0, src.length);
    }
}
