/*
 * Holds a rectangle of int pixels in a row-major array. max serves as the row stride and is set to
 * the width by both sizing constructors.
 */
package unnamed;

public class IntRaster extends SampleType
{
    public int[] pixels;

    public final Object getData()
    {
        return pixels;
    }

    public final int[] getPixels()
    {
        return pixels;
    }

    public IntRaster(int x, int y, int w, int h)
    {
        xStart = x;
        yStart = y;
        width = w;
        height = h;
        min = 0;
        max = w;
        pixels = new int[w * h];
    }

    /**
     * Copies row by row, reading each source row at i * src.max, so a source with a wider stride
     * is packed tightly. E.g. width 4 and src.max 6: row 1 is read from index 6 and written at
     * index 4.
     */
    public IntRaster(IntRaster src) {
        xStart = src.xStart;
        yStart = src.yStart;
        width = src.width;
        height = src.height;
        min = 0;
        max = width;
        pixels = new int[width * height];

        for (int i = 0; i < height; i++)
            System.arraycopy(src.pixels, i * src.max, pixels, i * max, width);
    }

    public final int getType()
    {
        return 3;
    }

    /**
     * The array is kept as is, not copied. Anything but an int[] fails the cast with
     * ClassCastException.
     */
    public final void setData(Object data) {
        pixels = ((int[])(int[])data);
    }

    public final void setPixels(int[] fpix) {
        pixels = fpix;
    }

    public IntRaster()
    {
    }

    public String toString()
    {
        String s = super.toString();
        if (pixels != null) {
            s = s + com.drew.metadata.aUx.j("") + pixels.length + SuffixKeys.decode("");
        }
        return s;
    }
}
