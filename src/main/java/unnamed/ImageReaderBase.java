/*
 * ImageIO reader base that keeps one replaceable RawReadParam as its default read parameter,
 * starting with RawReadParam.DEFAULT. getDefaultReadParam hands back that stored object instead of
 * building a new one on each call.
 */
package unnamed;

import javax.annotation.Nonnull;
import javax.imageio.ImageReader;
import javax.imageio.spi.ImageReaderSpi;

public abstract class ImageReaderBase extends ImageReader {
   @Override
   @Nonnull
   public final RawReadParam getDefaultReadParam() {
      return this.defaultReadParam;
   }

   @Nonnull
   private RawReadParam defaultReadParam;

   public ImageReaderBase(@Nonnull ImageReaderSpi spi) {
      super(spi);
      this.defaultReadParam = RawReadParam.DEFAULT;
   }

   public final void setDefaultReadParam(@Nonnull RawReadParam readParam) {
      // Null is checked explicitly because the Nonnull annotation is not enforced at run time.
      if (readParam == null) {
         throw new IllegalArgumentException(com.drew.metadata.ico.Con.j(""));
      }
      this.defaultReadParam = readParam;
   }
}
