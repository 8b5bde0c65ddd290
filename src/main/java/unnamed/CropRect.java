package unnamed;

import javax.annotation.Nonnegative;

/**
 * The visible area of a sensor, as the first and last column and row it covers (both inclusive), with the full
 * size of the sensor around it. {@link PaddedCellLayout} crops the image to it.
 */
public class CropRect {

    private final int minX;
    private final int minY;
    private final int maxX;
    private final int maxY;
    private final int fullWidth;
    private final int fullHeight;

    public CropRect(int minX, int minY, int maxX, int maxY, @Nonnegative int fullWidth, @Nonnegative int fullHeight) {
        this.minX = minX;
        this.minY = minY;
        this.maxX = maxX;
        this.maxY = maxY;
        this.fullWidth = fullWidth;
        this.fullHeight = fullHeight;
    }

    public int getMinX() {
        return minX;
    }

    public int getMinY() {
        return minY;
    }

    public int getMaxX() {
        return maxX;
    }

    public int getMaxY() {
        return maxY;
    }

    public int getFullWidth() {
        return fullWidth;
    }

    public int getFullHeight() {
        return fullHeight;
    }

}
