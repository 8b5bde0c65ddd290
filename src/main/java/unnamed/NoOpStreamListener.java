/*
 * A profile whose read ignores the stream and position, leaving both the stream and this object
 * unchanged.
 */
package unnamed;

import java.io.IOException;

import javax.annotation.Nonnull;

public class NoOpStreamListener extends BaseProfile {

private static final long SERIAL_VERSION = 4019349837473239457L;

  @Override
  public void read(@Nonnull ExtendedImageInputStream iis, long position) throws IOException {
    // nothing happens
  }

}
