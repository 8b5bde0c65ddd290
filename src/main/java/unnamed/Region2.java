/*
 * Holds four inclusive integer bounds with getters and setters, checks them against a grid's width
 * and height, and derives area and point containment from them. Setters do no checking, so a
 * changed bound is checked only when validate runs again. The two static string helpers do not
 * touch the bounds.
 */
package unnamed;

/**
 * A rectangular 2D region given by its left, right, top and bottom bounds.
 *
 */
public abstract class Region2 {

    private int top;
    private int left;
    private int right;
    private int bottom;

    public final int getTop() {
        return top;
    }

    public Region2(int left, int right, int top, int bottom) {
        this.left = left;
        this.right = right;
        this.top = top;
        this.bottom = bottom;
    }

    public final void setRight(int right) {
        this.right = right;
    }

    @Override
    public final String toString() {
        Bounds3 start = new Bounds3(left, top);
        Bounds3 end = new Bounds3(right, bottom);
        return getClass().getName() + WeightedList.reverseXorChars("") + start.getCoordinate() + "" + end.getCoordinate() +
                SvdDecomposition.unscramble("");
    }

    /**
     * Each bound must lie from 0 up to and including the grid's width or height. The first bound
     * out of range throws IllegalArgumentException. Whether left exceeds right is not checked.
     */
    public void validate(Grid grid) {
        checkHorizontal(left, grid);
        checkHorizontal(right, grid);
        checkVertical(top, grid);
        checkVertical(bottom, grid);
    }

    public final void setTop(int top) {
        this.top = top;
    }

    private static void checkHorizontal(int x, Grid grid) {
        int width = grid.getWidth();
        if (x > width) {
            throw new IllegalArgumentException(WeightedList.reverseXorChars("") + width);
        }
        if (x < 0) {
            throw new IllegalArgumentException(SvdDecomposition.unscramble(""));
        }
    }

    public final boolean coversFullWidth() {
        // Compares against the static Grid.extent, not against a grid passed to validate.
        return left == 0 && right == Grid.extent.getWidth();
    }

    private static void checkVertical(int y, Grid grid) {
        int height = grid.getHeight();
        if (y > height) {
            throw new IllegalArgumentException(WeightedList.reverseXorChars("") + height);
        }
        if (y < 0) {
            throw new IllegalArgumentException(SvdDecomposition.unscramble(""));
        }
    }

    /**
     * Both ends are counted, e.g. left 2, right 4, top 0, bottom 1 gives 3 × 2 = 6.
     */
    public int getArea() {
        return ((right - left) + 1) * ((bottom - top) + 1);
    }

    public final int getLeft() {
        return left;
    }

    public final void setBottom(int bottom) {
        this.bottom = bottom;
    }

    public boolean contains(int x, int y) {
        return (left <= x) && (x <= right) && (top <= y) && (y <= bottom);
    }

    public final int getBottom() {
        return bottom;
    }

    /**
     * Builds the result from the last character backwards, XORing characters alternately with the
     * two masks computed below, starting with even on the last character. A non-String argument
     * throws ClassCastException.
     */
    public static String decodeText(Object param) {
        String value = (String)param;
        char[] result = new char[value.length()];
        int len = value.length();
        int odd = 5 << 4 ^ 3;
        int pos = len - 1;
        int even = 2 << 3;
        for (;;)
            if (pos >= 0) {
                result[pos] = (char)(value.charAt(pos--) ^ even);
                if (pos >= 0)
                    result[pos] = (char)(value.charAt(pos--) ^ odd);
                else
                    break;
            } else
                break;
        return new String(result);
    }

    public final boolean coversFullHeight() {
        return top == 0 && bottom == Grid.extent.getHeight();
    }

    public final int getRight() {
        return right;
    }

    public final void setLeft(int left) {
        this.left = left;
    }

    /**
     * Only casts its argument; a non-String throws ClassCastException.
     */
    public static String decode(Object s) {
        return (String) s;
    }
}
