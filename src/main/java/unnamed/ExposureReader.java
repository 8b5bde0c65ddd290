/*
 * Builds a Header from raw bytes, then reads one integer from a fresh stream over the same bytes
 * and exposes it as an exposure time.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.IOException;

public class ExposureReader extends Header {
  public final int rawValue;

  public double getExposureTime() {
    // Equals 100000 divided by rawValue, so 500 gives 200.0; a zero value yields infinity.
    return 1.0 / ((double) this.rawValue / 100000.0);
  }

  public ExposureReader(
      int exifType,
      int maxTagCnt,
      int recordFormat,
      byte[] data) throws ValidationException,
          IOException {
    super(exifType, maxTagCnt, recordFormat, data);
    ByteArrayInputStream stream = new ByteArrayInputStream(data);
    this.rawValue =
        this.readWith(
            com.drew.metadata.gif.Con.j(""),
            stream,
            jj2000.j2k.util.nUl.j(""));
  }
}
