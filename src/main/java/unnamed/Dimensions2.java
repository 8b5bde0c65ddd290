package unnamed;

/**
 * The layout of an image's data: its size, the planes of samples, and the strips that hold them.
 */
public class Dimensions2 {
    public final int width;
    public final int height;
    public final int planeCount;
    public final int stripCount;
    public final int rowsPerStrip;

    public Dimensions2(int width, int height, int planeCount, int stripCount, int rowsPerStrip) {
        this.width = width;
        this.height = height;
        this.planeCount = planeCount;
        this.stripCount = stripCount;
        this.rowsPerStrip = rowsPerStrip;
    }
}
