package unnamed;

import javax.annotation.Nonnull;
import javax.imageio.ImageReader;
import javax.imageio.spi.ImageReaderSpi;

public abstract class ImageReaderBase extends ImageReader {
   @Override
   @Nonnull
   public final DecodeParam getDefaultReadParam() {
      return this.defaultReadParam;
   }

   @Nonnull
   private DecodeParam defaultReadParam;

   public ImageReaderBase(@Nonnull ImageReaderSpi spi) {
      super(spi);
      this.defaultReadParam = DecodeParam.DEFAULT;
   }

   public final void setDefaultReadParam(@Nonnull DecodeParam readParam) {
      if (readParam == null) {
         throw new IllegalArgumentException(com.drew.metadata.ico.Con.j(""));
      }
      this.defaultReadParam = readParam;
   }
}
