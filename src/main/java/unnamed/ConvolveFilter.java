/*
 * Applies a convolution kernel to an ARGB image. filter copies the source into an int array,
 * convolve chooses a pass by kernel shape (one row, one column or full 2D), and the result is
 * written into the destination. Each pass multiplies the alpha, red, green and blue bytes of
 * neighbouring pixels by the kernel weights, rounds and clamps every sum, and packs the channels
 * back into one int. Neighbours outside the image are resolved by the edge mode.
 */
package unnamed;

import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.awt.image.ColorModel;
import java.awt.image.Kernel;

public class ConvolveFilter extends AbstractImageFilter {

    public static int instanceCount = 0;
    public static final long serialVersionUID = 2239251672685254626L;
    /**
     * Public and mutable; a kernel swapped in here or through setKernel is used by the next filter
     * call.
     */
    public Kernel kernel = null;
    /**
     * When false, every output pixel is given alpha 0xff instead of a convolved alpha.
     */
    public boolean alphaEnabled = true;
    private int edgeMode = EDGE_CLAMP;

    public static int EDGE_CLAMP = 1, EDGE_WRAP = 2;

    public ConvolveFilter() {
        // Nine zero floats make a 3x3 kernel with all weights 0. Every weight is skipped, so each
        // channel sum stays 0.
        this(new float[9]);
    }

    public Kernel getKernel() {
        return kernel;
    }

    public void setEdgeMode(int edgeMode) {
        this.edgeMode = edgeMode;
    }

    public int getEdgeMode() {
        return edgeMode;
    }

    @Override
    public BufferedImage createCompatibleDestImage(BufferedImage src, ColorModel dstCM) {
        if (dstCM == null)
            dstCM = src.getColorModel();
        // The destination is always TYPE_3BYTE_BGR at the source's size, whatever colour model is
        // passed.
        return new BufferedImage(src.getWidth(), src.getHeight(), BufferedImage.TYPE_3BYTE_BGR);
    }

    @Override
    public Rectangle2D getBounds2D(BufferedImage src) {
        return new Rectangle(0, 0, src.getWidth(), src.getHeight());
    }

    @Override
    public Point2D getPoint2D(Point2D srcPt, Point2D dstPt) {
        // Identity mapping, because the output has the same size and position as the input.
        if (dstPt == null)
            dstPt = new Point2D.Double();
        dstPt.setLocation(srcPt.getX(), srcPt.getY());
        return dstPt;
    }

    public void setKernel(Kernel kernel) {
        this.kernel = kernel;
    }

    public ConvolveFilter(Kernel kernel) {
        this.kernel = kernel;
    }

    public ConvolveFilter(float[] matrix) {
        this(new Kernel(3, 3, matrix));
    }

    public ConvolveFilter(int rows, int cols, float[] matrix) {
        // The arguments are swapped because the Kernel constructor takes width before height, so
        // cols becomes the width and rows the height.
        this(new Kernel(cols, rows, matrix));
    }

    @Override
    public BufferedImage filter(BufferedImage src, BufferedImage dst) {
        int width = src.getWidth();
        int height = src.getHeight();

        if (dst == null)
            dst = createCompatibleDestImage(src, null);

        // Both buffers hold one packed int per pixel in row-major order, so index y * width + x.
        int[] inPixels = new int[width * height];
        int[] outPixels = new int[width * height];
        readPixels(src, 0, 0, width, height, inPixels);
        convolve(kernel, inPixels, outPixels, width, height, alphaEnabled, edgeMode);
        writePixels(dst, 0, 0, width, height, outPixels);
        return dst;
    }

    public static void convolve(Kernel kernel, int[] inPixels, int[] outPixels, int width, int height, boolean alpha,
                                int edgeMode) {
        // Height is tested first, so a 1x1 kernel takes the row path.
        if (kernel.getHeight() == 1)
            convolveRows(kernel, inPixels, outPixels, width, height, alpha, edgeMode);
        else if (kernel.getWidth() == 1)
            convolveColumns(kernel, inPixels, outPixels, width, height, alpha, edgeMode);
        else
            convolveGeneral(kernel, inPixels, outPixels, width, height, alpha, edgeMode);
    }

    public static void convolveAlpha(Kernel kernel, int[] inPixels, int[] outPixels, int width, int height, int edgeMode) {
        convolve(kernel, inPixels, outPixels, width, height, true, edgeMode);
    }

    public static void convolveRows(Kernel kernel, int[] inPixels, int[] outPixels, int width, int height, boolean alpha,
                                    int edgeMode) {
        float f10 = 0.0F, f11 = 0.0F, f12 = 0.0F, f13 = 0.0F;
        int dstIndex = 0;
        float[] matrix = kernel.getKernelData(null);
        int cols = kernel.getWidth();
        int cols2 = cols / 2;
        // Pixels are visited row by row, which matches the output layout, so dstIndex just counts
        // up.
        for (int iY = 0; iY < height; iY++) {
            int ioffset = iY * width;
            for (int iX = 0; iX < width; iX++) {
                f10 = f11 = f12 = f13 = 0.0F;
                // moffset is the kernel's centre; for a width of 5, cols2 is 2 and iCols from -2
                // to 2 reads indices 0 to 4.
                int moffset = cols2;
                for (int iCols = -cols2; iCols <= cols2; iCols++) {
                    float m = matrix[moffset + iCols];
                    // Zero weights are skipped; they would add nothing and would also skip the
                    // edge lookup.
                    if (m != 0.0F) {
                        int ix = iX + iCols;
                        if (ix < 0) {
                            // Example with width 10: ix = -1 clamps to 0 or wraps to 9, and ix =
                            // 10 clamps to 9 or wraps to 0.
                            if (edgeMode == EDGE_CLAMP)
                                ix = 0;
                            else if (edgeMode == EDGE_WRAP)
                                ix = (ix + width) % width;
                        } else if (ix >= width) {
                            if (edgeMode == EDGE_CLAMP)
                                ix = width - 1;
                            else if (edgeMode == EDGE_WRAP)
                                ix = (ix + width) % width;
                        }
                        int rgb = inPixels[ioffset + ix];
                        // Alpha, red, green and blue are taken from bits 24, 16, 8 and 0 and each
                        // is summed with the same weight.
                        f13 += m * ((rgb >> 24) & 0xff);
                        f10 += m * ((rgb >> 16) & 0xff);
                        f11 += m * ((rgb >> 8) & 0xff);
                        f12 += m * (rgb & 0xff);
                    }
                }
                // Rounds half up by adding 0.5 and truncating, so 127.6 becomes 128, then passes
                // the result to ColorBlend.clamp before it is shifted into its byte.
                int i13 = alpha ? ColorBlend.clamp((int) (f13 + 0.5)) : 0xff;
                int i10 = ColorBlend.clamp((int) (f10 + 0.5));
                int i11 = ColorBlend.clamp((int) (f11 + 0.5));
                int i12 = ColorBlend.clamp((int) (f12 + 0.5));
                outPixels[dstIndex++] = (i13 << 24) | (i10 << 16) | (i11 << 8) | i12;
            }
        }
    }

    public static void convolveColumns(Kernel kernel, int[] inPixels, int[] outPixels, int width, int height,
                                       boolean alpha, int edgeMode) {
        float f10 = 0.0F, f11 = 0.0F, f12 = 0.0F, f13 = 0.0F;
        int dstIndex = 0;
        float[] matrix = kernel.getKernelData(null);
        int rows = kernel.getHeight();
        int rows2 = rows / 2;
        for (int iY = 0; iY < height; iY++) {
            int ioffset;
            for (int iX = 0; iX < width; iX++) {
                f10 = f11 = f12 = f13 = 0.0F;
                for (int iRows = -rows2; iRows <= rows2; iRows++) {
                    int iy = iY + iRows;
                    // Only the row offset depends on the kernel position here, because the column
                    // iX is fixed in a column pass; a row above the image clamps to row 0 or wraps
                    // from the bottom.
                    if (iy < 0) {
                        if (edgeMode == EDGE_CLAMP)
                            ioffset = 0;
                        else if (edgeMode == EDGE_WRAP)
                            ioffset = ((iy + height) % height) * width;
                        else
                            ioffset = iy * width;
                    } else if (iy >= height) {
                        // A row below the image clamps to the last row or wraps to the top, for
                        // example iy = height wraps to row 0.
                        if (edgeMode == EDGE_CLAMP)
                            ioffset = (height - 1) * width;
                        else if (edgeMode == EDGE_WRAP)
                            ioffset = ((iy + height) % height) * width;
                        else
                            ioffset = iy * width;
                    } else
                        ioffset = iy * width;
                    // The weight is read after the offset is resolved; the zero check below then
                    // skips the pixel read.
                    float m = matrix[iRows + rows2];
                    if (m != 0.0F) {
                        int rgb = inPixels[ioffset + iX];
                        f13 += m * ((rgb >> 24) & 0xff);
                        f10 += m * ((rgb >> 16) & 0xff);
                        f11 += m * ((rgb >> 8) & 0xff);
                        f12 += m * (rgb & 0xff);
                    }
                }
                int i13 = alpha ? ColorBlend.clamp((int) (f13 + 0.5)) : 0xff;
                int i10 = ColorBlend.clamp((int) (f10 + 0.5));
                int i11 = ColorBlend.clamp((int) (f11 + 0.5));
                int i12 = ColorBlend.clamp((int) (f12 + 0.5));
                outPixels[dstIndex++] = (i13 << 24) | (i10 << 16) | (i11 << 8) | i12;
            }
        }
    }

    public static void convolveGeneral(Kernel kernel, int[] inPixels, int[] outPixels, int width, int height,
                                       boolean alpha, int edgeMode) {
        float f10 = 0.0F, f11 = 0.0F, f12 = 0.0F, f13 = 0.0F;
        int dstIndex = 0;
        float[] matrix = kernel.getKernelData(null);
        int rows = kernel.getHeight();
        int cols = kernel.getWidth();
        int rows2 = rows / 2;
        int cols2 = cols / 2;
        for (int iY = 0; iY < height; iY++) {
            int ioffset;
            for (int iX = 0; iX < width; iX++) {
                f10 = f11 = f12 = f13 = 0.0F;
                for (int iRows = -rows2; iRows <= rows2; iRows++) {
                    int moffset;
                    int iy = iY + iRows;
                    // Under EDGE_CLAMP an out-of-range kernel row reuses the centre pixel's row
                    // iY, and under EDGE_WRAP it wraps around the height.
                    if (0 <= iy && iy < height)
                        ioffset = iy * width;
                    else if (edgeMode == EDGE_CLAMP)
                        ioffset = iY * width;
                    else if (edgeMode == EDGE_WRAP)
                        ioffset = ((iy + height) % height) * width;
                    else
                        continue;
                    // The kernel is stored row-major. For 3x3, kernel row -1 gives moffset 1 and
                    // reads indices 0 to 2, and kernel row 1 gives moffset 7 and reads 6 to 8.
                    moffset = cols * (iRows + rows2) + cols2;
                    for (int iCols = -cols2; iCols <= cols2; iCols++) {
                        float m = matrix[moffset + iCols];
                        if (m != 0.0F) {
                            int ix = iX + iCols;
                            if (0 <= ix && ix < width) {
                                // nothin
                            } else if (edgeMode == EDGE_CLAMP) {
                                // Under EDGE_CLAMP an out-of-range column reuses the centre
                                // pixel's column iX, while EDGE_WRAP wraps across the width.
                                ix = iX;
                            } else if (edgeMode == EDGE_WRAP) {
                                ix = (ix + width) % width;
                            } else
                                continue;
                            int rgb = inPixels[ioffset + ix];
                            f13 += m * ((rgb >> 24) & 0xff);
                            f10 += m * ((rgb >> 16) & 0xff);
                            f11 += m * ((rgb >> 8) & 0xff);
                            f12 += m * (rgb & 0xff);
                        }
                    }
                }
                int i13 = alpha ? ColorBlend.clamp((int) (f13 + 0.5)) : 0xff;
                int i10 = ColorBlend.clamp((int) (f10 + 0.5));
                int i11 = ColorBlend.clamp((int) (f11 + 0.5));
                int i12 = ColorBlend.clamp((int) (f12 + 0.5));
                outPixels[dstIndex++] = (i13 << 24) | (i10 << 16) | (i11 << 8) | i12;
            }
        }
    }

    @Override
    public RenderingHints getRenderingHints() {
        // No rendering hints are supplied.
        return null;
    }

    @Override
    public String toString() {
        return TextUtil.decode("");
    }

}
