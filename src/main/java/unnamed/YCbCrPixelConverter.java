/*
 * Converts YCbCr pixels to opaque ARGB. write uses the full-range formula, with luma 0-255 and
 * chroma centred on 128, and stores the result in the image at x, y; yuvToArgb applies the
 * limited-range variant, subtracting 16 from luma and scaling it by 1.164, and only returns the
 * packed value.
 */
package unnamed;

import java.awt.image.BufferedImage;
import java.io.IOException;

public class YCbCrPixelConverter
      extends ImageEncoder {

   public   int   clamp(int value, int min, int max) {

      return Math.min(max,Math.max(min,value));

   }

   public   int   yuvToArgb(int luma, int cb, int cr) {

      double red = 1.164*((double)luma-16.0)+1.596*((double)cr-128.0);
      double green = 1.164*((double)luma-16.0)-0.813*((double)cr-128.0)-0.392*((double)cb-128.0);
      double blue = 1.164*((double)luma-16.0)+2.017*((double)cb-128.0);
      int r = this.clamp((int)red,0,255);
      int g = this.clamp((int)green,0,255);
      int b = this.clamp((int)blue,0,255);

      // Alpha 255 in the top byte makes each pixel fully opaque.
      return 255 << 24 | r << 16 | g << 8 | b << 0;

   }

   public   void   write(BufferedImage bufferedImage, int[] pixel, int x, int y)
                          throws ValidationException, IOException {

      int luma = pixel[0];
      int cb = pixel[1];
      int cr = pixel[2];
      // Y = Cb = Cr = 128 gives grey 128; Y 255 with Cr 255 gives red of about 433, which the
      // clamp cuts to 255.
      double red = (double)luma+1.402*((double)cr-128.0);
      double green = (double)luma-0.34414*((double)cb-128.0)-0.71414*((double)cr-128.0);
      double blue = (double)luma+1.772*((double)cb-128.0);
      // The int casts truncate toward zero before clamping, so -0.7 becomes 0 and 254.9 becomes
      // 254.
      int r = this.clamp((int)red,0,255);
      int g = this.clamp((int)green,0,255);
      int b = this.clamp((int)blue,0,255);

      int argb = 255 << 24 | r << 16 |  g << 8 | b << 0;
      bufferedImage.setRGB(x, y, argb);

   }





   public   YCbCrPixelConverter(double[] coefficients, int[] offsets, int[] offsets2, double[] coefficients2, int width, int[] components, int height, int channels, int bitDepth) {

      super(width, components, height, channels, bitDepth);


   }

}
