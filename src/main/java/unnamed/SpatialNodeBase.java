package unnamed;

/**
 * A node of a subband tree of the wavelet transform: a rectangle of one orientation (low or high
 * pass on each axis) at one decomposition level. A node that is split has four children, the low-low
 * one split further at the next level.
 */
public abstract class SpatialNodeBase {
    public static final int ORIENT_LL = 0;
    public static final int ORIENT_HL = 1;
    public static final int ORIENT_LH = 2;
    public static final int ORIENT_HH = 3;

    /** Whether this node is split into four children. */
    public boolean isSplit;
    public int orientation;
    /** The decomposition level: 0 for the whole image. */
    public int level;
    /** The resolution level that this node belongs to. */
    public int resolution;
    /** The upper-left corner on the canvas. */
    public int x;
    public int y;
    /** The upper-left corner within the tree's own layout of subbands. */
    public int originX;
    public int originY;
    public int w;
    public int h;
    /** The nominal code-block size of this node, and how many code-blocks cover it across and down. */
    public int blockWidth;
    public int blockHeight;
    public java.awt.Point blockGrid;
    /** The base 2 exponent of the analysis gain: one more for each high pass taken. */
    public int gainExp;
    /** The index among the subbands of its level: 4 times the parent's, plus the orientation. */
    public int bandIndex;

    public static String decode(Object s) {
        return (String) s;
    }

    public SpatialNodeBase() {
    }

    /**
     * Creates the root of a tree and splits its low-low nodes level after level, each with the
     * filters of its level (the last filters for the deeper levels). The size comes first, as the
     * wavelet transform hands it (tile-component width and height, then its upper-left corner).
     */
    public SpatialNodeBase(int w, int h, int x, int y, int depth, Limits[] xLimits, Limits[] yLimits) {
        this.x = x;
        this.y = y;
        this.w = w;
        this.h = h;
        this.resolution = depth;
        SpatialNodeBase node = this;
        for (int i = 0; i < depth; i++) {
            int xi = Math.min(i, xLimits.length - 1);
            int yi = Math.min(i, yLimits.length - 1);
            node = node.split(xLimits[xi], yLimits[yi]);
        }
    }

    public abstract SpatialNodeBase parent();

    /** The low-low child. */
    public abstract SpatialNodeBase leftChild();

    /** The low-high child: high pass vertically. */
    public abstract SpatialNodeBase rightChild();

    /** The high-high child. */
    public abstract SpatialNodeBase upChild();

    /** The high-low child: high pass horizontally. */
    public abstract SpatialNodeBase downChild();

    public abstract Limits xFunc();

    public abstract Limits yFunc();

    /** Splits this node with the given filters and returns its low-low child. */
    public abstract SpatialNodeBase split(Limits xLimits, Limits yLimits);

    /** Sets the place, size, level and orientation of the four children of a node just split. */
    public void initChildren() {
        SpatialNodeBase ll = leftChild();
        SpatialNodeBase hl = downChild();
        SpatialNodeBase lh = rightChild();
        SpatialNodeBase hh = upChild();
        int lowX = (x + 1) >> 1, highX = x >> 1;
        int lowY = (y + 1) >> 1, highY = y >> 1;
        int lowW = ((x + w + 1) >> 1) - lowX, highW = ((x + w) >> 1) - highX;
        int lowH = ((y + h + 1) >> 1) - lowY, highH = ((y + h) >> 1) - highY;
        place(ll, ORIENT_LL, lowX, lowY, originX, originY, lowW, lowH, resolution - 1);
        place(hl, ORIENT_HL, highX, lowY, originX + lowW, originY, highW, lowH, resolution);
        place(lh, ORIENT_LH, lowX, highY, originX, originY + lowH, lowW, highH, resolution);
        place(hh, ORIENT_HH, highX, highY, originX + lowW, originY + lowH, highW, highH, resolution);
    }

    private void place(SpatialNodeBase child, int orientation, int x, int y, int originX, int originY, int w, int h,
            int resolution) {
        child.orientation = orientation;
        child.gainExp = gainExp + (orientation == ORIENT_LL ? 0 : orientation == ORIENT_HH ? 2 : 1);
        child.bandIndex = (bandIndex << 2) + orientation;
        child.level = level + 1;
        child.resolution = resolution;
        child.x = x;
        child.y = y;
        child.originX = originX;
        child.originY = originY;
        child.w = w;
        child.h = h;
    }
}
