/*
 * Supplies a byte array on request; the call may fail with IOException.
 */
package unnamed;

import java.io.IOException;

public interface BytesSupplier {

  byte[] getBytes() throws IOException;

}
