/*
 * Converts one CIE L*a*b* pixel at a time into an opaque sRGB value written into a BufferedImage.
 * write goes from Lab to XYZ using the D65 white point, then from XYZ to linear RGB by a matrix,
 * then applies the sRGB gamma curve and clamps each channel to 0-255.
 */
package unnamed;

import java.awt.image.BufferedImage;
import java.io.IOException;

public class LabPixelConverter
      extends ImageEncoder {

   public   void   finish()
                       throws ValidationException, IOException {

   }

   private   float   cube(float f) {

      return f*f*f;

   }

   public   void   write(BufferedImage bufferedImage, int[] pixel, int x, int y)
                                    throws ValidationException, IOException {

      int lightness = pixel[0];
      // a* and b* are cast to byte, so stored values 128-255 read as -128 to -1; lightness 0-255
      // is scaled to the 0-100 L* range.
      int aStar = (byte)pixel[1];
      int bStar = (byte)pixel[2];
      float fy = ((float)lightness*100.0f/255.0f+16.0f)/116.0f;
      float fx = (float)aStar/500.0f+fy;
      float fz = fy-(float)bStar/200.0f;
      float xCubed = this.cube(fx);
      float yCubed = this.cube(fy);
      float zCubed = this.cube(fz);
      // Inverse of the Lab f function: the cube above the 0.008856 threshold, else the linear
      // segment; L 255 with a = b = 0 gives f = 1 on all axes and ends near pure white, while L 0
      // gives 0 and black.
      fy = yCubed > 0.008856f ? yCubed : (fy-16.0f/116.0f)/7.787f;
      fx = xCubed > 0.008856f ? xCubed : (fx-16.0f/116.0f)/7.787f;
      fz = zCubed > 0.008856f ? zCubed : (fz-16.0f/116.0f)/7.787f;
      // D65 reference white
      float refX = 95.047f;
      float refY = 100.0f;
      float refZ = 108.883f;
      float varX = refX*fx/100.0f;
      float varY = refY*fy/100.0f;
      float varZ = refZ*fz/100.0f;
      float red = varX*3.2406f+varY*-1.5372f+varZ*-0.4986f;
      float green = varX*-0.9689f+varY*1.8758f+varZ*0.0415f;
      float blue = varX*0.0557f+varY*-0.204f+varZ*1.057f;
      // The exponent 0.41666 is 1/2.4 in the sRGB transfer curve; values at or below 0.0031308 use
      // the linear 12.92 slope instead.
      red = red > 0.0031308 ? 1.055f*(float)Math.pow(red,0.4166666666666667)-0.055f : 12.92f*red;
      green = green > 0.0031308 ? 1.055f*(float)Math.pow(green,0.4166666666666667)-0.055f : 12.92f*green;
      blue = blue > 0.0031308 ? 1.055f*(float)Math.pow(blue,0.4166666666666667)-0.055f : 12.92f*blue;
      int r = (int)(red*255.0f);
      int g = (int)(green*255.0f);
      int b = (int)(blue*255.0f);
      // Out-of-gamut colours can exceed 255 or go negative, so each channel is clamped after
      // truncation.
      r = Math.min(255,Math.max(0,r));
      g = Math.min(255,Math.max(0,g));
      b = Math.min(255,Math.max(0,b));

      int argb = 255 << 24 | r << 16 |  g << 8 | b << 0;
      bufferedImage.setRGB(x, y, argb);

   }

   public   LabPixelConverter(int width, int[] components, int height, int channels, int bitDepth, boolean flag) {

      super(width, components, height, channels, bitDepth);

   }

}
