/*
 * Blurs an image with a separable Gaussian. setRadius builds a one-dimensional normalised kernel,
 * and filter runs convolve2 twice with it: the first pass blurs rows and stores them transposed,
 * and the second blurs what were columns and transposes back. Every constructor ends in setRadius,
 * so kernel2 is set before filter uses it; the no-argument constructor uses radius 2.
 */
package unnamed;

import java.awt.image.BufferedImage;
import java.awt.image.Kernel;

public class GaussianBlurFilter
    extends ConvolveFilter {

  public static final long SERIAL_VERSION_ID = 5377089073023183684L;

  // one-dimensional kernel for the current radius
  public Kernel kernel2;

  /* Convolves each row with the kernel and writes the result transposed,
   * so that a second pass over the output blurs the other direction. */
  public static void
  convolve2(Kernel kernel, int[] source_stream, int[] dest_stream, int dest_image_w,
            int dest_image_h,
            boolean is_target_support_alpha, int tile_edge_behavior) {

    final float[] kernel_data = kernel.getKernelData(null);
    int kernel_w = kernel.getWidth();
    int kernel_mid_idx = kernel_w / 2;
    int dest_col_idx, dest_row_idx, dest_idx, kernel_col_idx, source_col_idx,
        source_idx;
    float sample_collected_r, sample_collected_g, sample_collected_b,
        sample_collected_a;
    int pixel;

    for (dest_row_idx = 0; dest_row_idx < dest_image_h; dest_row_idx++) {
      // Output is written transposed: dest_idx starts at the row number and grows by dest_image_h
      // per column, so source (row, col) lands at col * dest_image_h + row.
      dest_idx = dest_row_idx;
      for (dest_col_idx = 0; dest_col_idx < dest_image_w; dest_col_idx++) {
        // collect the sample
        sample_collected_r = sample_collected_g = sample_collected_b =
            sample_collected_a = 0;
        for (kernel_col_idx = -kernel_mid_idx;
             kernel_col_idx <= kernel_mid_idx; kernel_col_idx++) {
          // get the value of this item in the kernel
          float kernel_value = kernel_data[kernel_mid_idx + kernel_col_idx];
          // Zero weights are skipped, which covers the entries that createKernel zeroes beyond the
          // radius.
          if (kernel_value != 0) {
            source_col_idx = dest_col_idx + kernel_col_idx;
            // if it's outside range, then deal with it.
            if (source_col_idx < 0) {
              if (tile_edge_behavior == EDGE_CLAMP) {
                source_col_idx = 0;
              }
              else if (tile_edge_behavior == EDGE_WRAP) {
                // Wrap folds the index back into range: in a 10-wide row, column -2 reads column 8
                // and column 12 reads column 2.
                source_col_idx = (source_col_idx + dest_image_w) % dest_image_w;
              }
            }
            else if (source_col_idx >= dest_image_w) {
              if (tile_edge_behavior == EDGE_CLAMP) {
                source_col_idx = dest_image_w - 1;
              }
              else if (tile_edge_behavior == EDGE_WRAP) {
                source_col_idx = (source_col_idx + dest_image_w) % dest_image_w;
              }
            }
            source_idx = dest_row_idx * dest_image_w + source_col_idx;
            pixel = source_stream[source_idx];
            sample_collected_a += kernel_value * ( (pixel >> 24) & 0xff);
            sample_collected_r += kernel_value * ( (pixel >> 16) & 0xff);
            sample_collected_g += kernel_value * ( (pixel >> 8) & 0xff);
            sample_collected_b += kernel_value * (pixel & 0xff);
          }
        }
        // round, clamp and pack the result
        int out_a, out_r, out_g, out_b;
        // Each channel gets 0.5 added to round to nearest before clamping, and is then packed into
        // an ARGB int; without alpha support, the result is fully opaque.
        if (is_target_support_alpha) {
          out_a = ColorBlend.clamp( (int) (sample_collected_a + 0.5));
        }
        else {
          out_a = 255;
        }
        out_r = ColorBlend.clamp( (int) (sample_collected_r + 0.5));
        out_g = ColorBlend.clamp( (int) (sample_collected_g + 0.5));
        out_b = ColorBlend.clamp( (int) (sample_collected_b + 0.5));
        dest_stream[dest_idx] = (out_a << 24) | (out_r << 16) | (out_g << 8) |
            out_b;
        dest_idx += dest_image_h;
      }
    }
  }

  public static Kernel createKernel(float radius) {
    int r = (int) Math.ceil(radius);
    // The kernel spans ceil(radius) taps on each side, so radius 2 gives 5 taps, and sigma is
    // radius / 3.
    int rows = r * 2 + 1;
    float[] matrix = new float[rows];
    float sigma = radius / 3;
    float sigma22 = 2 * sigma * sigma;
    float sigmaPi2 = 2 * (float) Math.PI * sigma;
    float sqrtSigmaPi2 = (float) Math.sqrt(sigmaPi2);
    float radius2 = radius * radius;
    float total = 0;
    int index = 0;
    for (int row = -r; row <= r; row++) {
      float distance = row * row;
      // Taps farther out than radius are zeroed; with radius 1.5, the outer taps at distance 2
      // become 0.
      if (distance > radius2) {
        matrix[index] = 0;
      }
      else {
        matrix[index] = (float) Math.exp( -distance / sigma22) / sqrtSigmaPi2;
      }
      total += matrix[index];
      index++;
    }
    for (int i = 0; i < rows; i++) {
      // Dividing by the total makes the weights sum to 1, so the constant divisor cancels; radius
      // 2 gives about 0.007, 0.194, 0.598, 0.194, 0.007.
      matrix[i] /= total;
    }

    return new Kernel(rows, 1, matrix);
  }

  public float getRadius() {
    return radius;
  }

  public GaussianBlurFilter() {
    this(2);
  }

  public void setRadius(float radius) {
    this.radius = radius;
    // The kernel is rebuilt whenever the radius is set through here, so the next filter call uses
    // the new radius.
    this.kernel2 = createKernel(radius);
  }

  public float radius;

  @Override
  public String toString() {
    return LabelText.decodeString("");
  }

  /* constructor */
  public GaussianBlurFilter(float radius) {
    setRadius(radius);
  }

  @Override
  public BufferedImage filter(BufferedImage src, BufferedImage dst) {
    int width = src.getWidth();
    int height = src.getHeight();

    if (dst == null) {
      dst = createCompatibleDestImage(src, null);
    }

    int[] inPixels = new int[width * height];
    int[] outPixels = new int[width * height];
    src.getRGB(0, 0, width, height, inPixels, 0, width);
    // The first pass reads rows of width pixels. The second swaps width and height because its
    // input is the transposed result, and writes back into inPixels, which then holds the image in
    // its original layout; both passes clamp at the edges.
    convolve2(kernel2, inPixels, outPixels, width, height, alphaEnabled,
              EDGE_CLAMP);
    convolve2(kernel2, outPixels, inPixels, height, width, alphaEnabled,
              EDGE_CLAMP);
    dst.setRGB(0, 0, width, height, inPixels, 0, width);

    return dst;
  }

}
