package unnamed;

import com.github.jaiimageio.jpeg2000.impl.J2KImageWriteParamJava;

import java.awt.Point;

public class TileBlockDecoder extends
		TransformFactory {

    /** Code-block row index in each component */
    private int rowIndexes[];

    private jj2000.j2k.IntegerSpec decompLevels;

    /** The source of the wavelet data */
    private ImageSource dataSource;

    /** True for reversible coding */
    private boolean reversible;

    /**
     * Code-block grid size of the current band
     */
    public Point currentPoint;

    /** Column indexes in each component */
    private int columnIndexes[];

    /**
     * Subband trees, indexed by tile then by component.
     */
    private BinaryNode blockCache[][];

    /**
     * Current subband in each component.
     */
    public BinaryNode currentBands[];

    /**
     * The wavelet filter specifications
     */
    private RoiParamSpec filters;

    /**
     * Transformed data of each component of the current tile.
     */
    private SampleType tileComps[];

    /** The precinct partition for each tile-component */
    private jj2000.j2k.entropy.PrecinctSizeSpec precinctPartition;

    /**
     * Offset for subband alignment, in the vertical direction
     */
    private int offsetY;

    /** The code-block size specifications */
    private CodeBlockOptions codeBlockSize;

    /**
     * Offset for subband alignment, in the horizontal direction
     */
    private int offsetX;

    /**
     * Creates a new instance.
     *
     * @param src
     *            The source of the wavelet data.
     *
     * @param decSpec
     *            The parameters providing the specifications.
     */
    public TileBlockDecoder(ImageSource src,
			    J2KImageWriteParamJava decSpec, int offsetX, int offsetY) {
	super(src);

	this.dataSource = src;
	this.offsetX = offsetX;
	this.offsetY = offsetY;
	this.decompLevels = decSpec.getDecompositionLevel();

	this.filters = (RoiParamSpec) (Object) decSpec.getFilters();

	this.codeBlockSize = (CodeBlockOptions) (Object) decSpec
		.getCodeBlockSize();

	this.precinctPartition = decSpec
		.getPrecinctPartition();

	int ncomps = src.getNumComps();
	int ntiles = src.getNumTiles();
	this.currentBands = new BinaryNode[ncomps];
	this.tileComps = new SampleType[ncomps];
	this.blockCache = new BinaryNode[ntiles][ncomps];
	this.columnIndexes = new int[ncomps];
	this.rowIndexes = new int[ncomps];
    }

    /**
     * Sets up the code-block sizes and grids of the subband and its children.
     *
     * @param c
     *          Tile index.
     *
     * @param ncomps
     *          Component index.
     *
     * @param sb
     *          Subband which needs setting up.
     */
    private void setupSubband(int c,
	    int ncomps, SpatialNodeBase sb) {
	Point lineBlockNum;
	int pw, ph, pwOrig, phOrig;
	int bw, bh, bwOrig, bhOrig;

	bwOrig = this.codeBlockSize.getBlockWidth((byte) 3, c, ncomps);
	bhOrig = this.codeBlockSize.getBlockHeight((byte) 3, c, ncomps);

	if (!sb.isSplit) {
	    // Get precinct size
	    pwOrig = this.precinctPartition.getPPX(c,
		    ncomps, sb.resolution);
	    phOrig = this.precinctPartition.getPPY(c, ncomps,
		    sb.resolution);

	    // Check if we have trivial precincts
	    if (pwOrig == 65535 && phOrig == 65535) {
		// Yes, then just use the code-block size.
		sb.blockWidth = bwOrig;
		sb.blockHeight = bhOrig;
	    }

	    else {
		// Non-trivial precincts, take log values
		pw = jj2000.j2k.util.MathUtil.log2(pwOrig);

		ph = jj2000.j2k.util.MathUtil.log2(phOrig);
		bw = jj2000.j2k.util.MathUtil.log2(bwOrig);
		bh = jj2000.j2k.util.MathUtil.log2(bhOrig);

		switch (sb.resolution) {
		case 0:
		    // Lowest resolution, code-blocks are at most as large as
		    // precincts
		    sb.blockWidth = (bw < pw ? 1 << bw
			    : 1 << pw);
		    sb.blockHeight = (bh < ph ? 1 << bh
			    : 1 << ph);
		    break;
		default:
		    // Other resolution levels, code-block size is at most half
		    // of precinct
		    sb.blockWidth = (bw < pw - 1 ? 1 << bw
			    : 1 << pw - 1);
		    sb.blockHeight = (bh < ph - 1 ? 1 << bh
			    : 1 << ph - 1);
		    break;
		}
	    }

	    // Calculate code-block grid dimensions
	    if (sb.blockGrid == null) {
		sb.blockGrid = new Point();
	    }

	    int alignW, alignH;

	    if (sb.w != 0 && sb.h != 0) {
		alignW = this.offsetX;
		alignH = this.offsetY;

		switch (sb.orientation) {
		case 0x00:
		    // Use provided alignments
		    break;
		case 0x01:
		    // Align with horizontal zero
		    alignW = 0;
		    break;
		case 0x02:
		    // Align with vertical zero
		    alignH = 0;
		    break;
		case 0x03:
		    // Align with zero in both axes
		    alignW = 0;
		    alignH = 0;
		    break;
		default:
		    throw new Error(Tag2
			    .j(""));
		}

		if (sb.x - alignW < 0 || sb.y - alignH < 0) {
		    throw new IllegalArgumentException(
			    TextLabels.j(""));
		} else {

		    lineBlockNum = sb.blockGrid;
		    int t = sb.x - alignW + sb.blockWidth;
		    lineBlockNum.x = (t + sb.w - 1) / sb.blockWidth
			    - (t / sb.blockWidth - 1);

		    t = sb.y - alignH + sb.blockHeight;
		    lineBlockNum.y = (t + sb.h - 1) / sb.blockHeight
			    - (t / sb.blockHeight - 1);

		}
	    } else {
		lineBlockNum = sb.blockGrid;
		lineBlockNum.y = 0;
		lineBlockNum.x = 0;
	    }
	}
	// Recursively set up children
	else {
	    setupSubband(c, ncomps, sb.leftChild());
	    setupSubband(c, ncomps, sb.downChild());
	    setupSubband(c, ncomps, sb.rightChild());
	    setupSubband(c, ncomps, sb.upChild());
	}
    }

    /**
     * Finds the next subband. It can be both an ancestor subband or a sibling
     * subband.
     *
     * @return The next subband.
     */
    private BinaryNode findNextBand(int comp) {
	// Direction markers: descend into the fourth child, or step to a sibling
	// or the parent
	int descend = 1;
	int climb = 0;
	int toAscend = descend;
	BinaryNode trailItem = this.currentBands[comp];

	// No band yet: start from the root of the tile-component's tree
	if (trailItem == null) {
	    trailItem = cell(tIdx, comp);
	    if (!trailItem.isSplit) {
		return trailItem;
	    }
	}

	while (trailItem != null) {
	    if (!trailItem.isSplit) {
		switch (trailItem.orientation) {
		case 0:
		    trailItem = (BinaryNode) trailItem.parent();
		    toAscend = climb;
		    break;
		case 1:
		    trailItem = (BinaryNode) trailItem.parent()
			    .leftChild();
		    toAscend = descend;
		    break;
		case 2:
		    trailItem = (BinaryNode) trailItem.parent()
			    .downChild();
		    toAscend = descend;
		    break;
		case 3:
		    trailItem = (BinaryNode) trailItem.parent()
			    .rightChild();
		    toAscend = descend;
		    break;
		}
	    } else if (trailItem.isSplit) {
		if (toAscend == descend) {
		    trailItem = (BinaryNode) trailItem.upChild();
		} else if (toAscend == climb) {
		    switch (trailItem.orientation) {
		    case 0:
			trailItem = (BinaryNode) trailItem.parent();
			toAscend = climb;
			break;
		    case 1:
			trailItem = (BinaryNode) trailItem.parent()
				.leftChild();
			toAscend = descend;
			break;
		    case 2:
			trailItem = (BinaryNode) trailItem.parent()
				.downChild();
			toAscend = descend;
			break;
		    case 3:
			trailItem = (BinaryNode) trailItem.parent()
				.rightChild();
			toAscend = descend;
			break;
		    }
		}
	    }
	    if (trailItem == null || !trailItem.isSplit) {
		break;
	    }
	}

	return trailItem;
    }

    /**
     * Applies inverse wavelet filtering on one subband of a tile-component.
     *
     * @param src
     *          Data of the tile-component.
     *
     * @param sb
     *          The subband to filter.
     *
     * @param ntiles
     *          Component index.
     */
    private void inverseWavelet(SampleType src, BinaryNode sb, int ntiles) {
	// Setting up common parameters for subband handling
	int x0 = sb.originX, y0 = sb.originY;
	int w = sb.w, h = sb.h;

	if (w == 0 || h == 0) {
	    return;
	}

	int sl0 = getTileCompWidth(tIdx, ntiles);
	getTileCompHeight(tIdx, ntiles);
	// Is it the reversible case?
	if (reversible) {
	    int i, j;
	    // Buffer of the data that need 1-D filtering
	    int data[] = new int[Math.max(w, h)];
	    // Buffer containing the data of the current tile
	    int datCurTile[] = ((IntRaster) src).getPixels();

	    // VERTICAL INVERSE FILTERING
	    if (sb.y % 2 == 0) {
		// First line is low-pass
		for (i = 0; i < w; i++) {
		    // Vertical filtering
		    int idx = y0 * sl0 + x0 + i;
		    for (j = 0; j < h; j++) {
			data[j] = datCurTile[idx + j * sl0];
		    }
		    sb.yFunction.applyDefault(data, 0, h, 1, datCurTile, idx, sl0,
			    datCurTile, idx + (h + 1) / 2 * sl0, sl0);
		}
	    } else {
		// First line is high-pass
		for (i = 0; i < w; i++) {
		    int idx = y0 * sl0 + x0 + i;
		    // Vertical filtering
		    for (j = 0; j < h; j++) {
			data[j] = datCurTile[idx + j * sl0];
		    }
		    sb.yFunction.apply(data, 0, h, 1, datCurTile, idx, sl0,
			    datCurTile, idx + h / 2 * sl0, sl0);
		}
	    }

	    // HORIZONTAL INVERSE FILTERING
	    if (sb.x % 2 == 0) {
		// First column is low-pass
		for (j = 0; j < h; j++) {
		    int idx = (y0 + j) * sl0 + x0;
		    // Horizontal filtering
		    for (i = 0; i < w; i++) {
			data[i] = datCurTile[idx + i];
		    }
		    sb.xFunction.applyDefault(data, 0, w, 1, datCurTile, idx, 1,
			    datCurTile, idx + (w + 1) / 2, 1);
		}
	    } else {
		// First column is high-pass
		for (j = 0; j < h; j++) {
		    int idx = (y0 + j) * sl0 + x0;
		    // Horizontal filtering
		    for (i = 0; i < w; i++) {
			data[i] = datCurTile[idx + i];
		    }
		    sb.xFunction.apply(data, 0, w, 1, datCurTile, idx, 1,
			    datCurTile, idx + w / 2, 1);
		}
	    }
	} // Non-reversible case
	else {
	    int i, j;
	    // Buffer of the data that need 1-D filtering
	    float data[] = new float[Math.max(w, h)];
	    // Buffer containing the data of the current tile
	    float datCurTile[] = ((FloatRaster) src).getSamples();

	    // VERTICAL INVERSE FILTERING
	    if (sb.y % 2 == 0) {
		// First line is low-pass
		for (i = 0; i < w; i++) {
		    // Vertical filtering
		    int idx = y0 * sl0 + x0 + i;
		    for (j = 0; j < h; j++) {
			data[j] = datCurTile[idx + j * sl0];
		    }
		    sb.yFunction.applyDefault(data, 0, h, 1, datCurTile, idx, sl0,
			    datCurTile, idx + (h + 1) / 2 * sl0, sl0);
		}
	    } else {
		// First line is high-pass
		for (i = 0; i < w; i++) {
		    int idx = y0 * sl0 + x0 + i;
		    // Vertical filtering
		    for (j = 0; j < h; j++) {
			data[j] = datCurTile[idx + j * sl0];
		    }
		    sb.yFunction.apply(data, 0, h, 1, datCurTile, idx, sl0,
			    datCurTile, idx + h / 2 * sl0, sl0);
		}
	    }

	    // HORIZONTAL INVERSE FILTERING
	    if (sb.x % 2 == 0) {
		// First column is low-pass
		for (j = 0; j < h; j++) {
		    int idx = (y0 + j) * sl0 + x0;
		    // Horizontal filtering
		    for (i = 0; i < w; i++) {
			data[i] = datCurTile[idx + i];
		    }
		    sb.xFunction.applyDefault(data, 0, w, 1, datCurTile, idx, 1,
			    datCurTile, idx + (w + 1) / 2, 1);
		}
	    } else {
		// First column is high-pass
		for (j = 0; j < h; j++) {
		    int idx = (y0 + j) * sl0 + x0;
		    // Horizontal filtering
		    for (i = 0; i < w; i++) {
			data[i] = datCurTile[idx + i];
		    }
		    sb.xFunction.apply(data, 0, w, 1, datCurTile, idx, 1,
			    datCurTile, idx + w / 2, 1);
		}
	    }
	}
    }

    /**
     * Tells whether the filter specifications flag the given tile-component.
     */
    @Override
    public boolean isSet(int tile_number, int precinct) {
	return this.filters.isComplete(tile_number, precinct);
    }

    /**
     * Returns the number of levels, which is 2 for every tile.
     */
    public int getNumLevels(int t) {
	return 2;
    }

    /**
     * Returns the number of wavelet decomposition levels for a tile-component.
     *
     * @param tile_number
     *          Tile index.
     *
     * @param c
     *          Component index.
     */
    public int getDecompLevels(int tile_number, int c) {
	return ((Integer) decompLevels.getTileCompVal(tile_number, c)).intValue();
    }

    /**
     * Returns the wavelet filters for a given component and tile.
     *
     * @param tile_number
     *          The index of the tile.
     *
     * @param c
     *          The index of the component.
     */
    public AbstractConvolutionFilter[] getFilterBanks(int tile_number, int c) {
	return this.filters.getBlocks(tile_number, c);
    }

    /**
     * Returns the second set of wavelet filters for a given component and
     * tile.
     *
     * @param t
     *            The tile number
     *
     * @param c
     *            The index of the component, from 0 to C-1.
     */
    @Override
    public AbstractConvolutionFilter[] getPrecincts(int t, int c) {
	return this.filters.getAltBlocks(t, c);
    }

    private void applyWaveletRecursive(SampleType tileComp,
	    BinaryNode root, int comp) {
	if (!root.isSplit) {
	    return;
	}

	inverseWavelet(tileComp, root, comp);

	applyWaveletRecursive(tileComp, (BinaryNode) root.upChild(),
		comp);
	applyWaveletRecursive(tileComp, (BinaryNode) root.rightChild(), comp);
	applyWaveletRecursive(tileComp, (BinaryNode) root.downChild(), comp);
	applyWaveletRecursive(tileComp, (BinaryNode) root.leftChild(), comp);

    }

    /**
     * Returns the number of fractional bits of the source data for a
     * component.
     */
    @Override
    public int degreeOf(int component) {
	return this.dataSource.getFixedPoint(component);
    }

    /**
     * Returns the wavelet transform type of a tile-component.
     */
    @Override
    public int countBetween(int t, int c) {
	return this.filters.getWeight(t, c);
    }

    /**
     * Returns the number of ROI upshifts, which is always 0.
     */
    @Override
    public int getRoiShift(int tile, int component) {
	return 0;
    }

    /**
     * Advances to the next tile and drops the data of the previous one.
     *
     * @see #setTile
     */
    @Override
    public void nextTile() {
	super.nextTile();
	if (tileComps != null) {
	    for (int i = tileComps.length - 1; i >= 0; i--) {
		tileComps[i] = null;
		currentBands[i] = null;
	    }
	}
    }

    /**
     * Sets the current tile to (x,y) and drops the data of the previous one.
     *
     * @see #nextTile
     */
    @Override
    public void setTile(int x, int y) {
	super.setTile(x, y);
	if (tileComps != null) {

	    for (int i = tileComps.length - 1; i >= 0; i--) {
		tileComps[i] = null;
		currentBands[i] = null;
	    }
	}
    }

    /**
     * Returns the next code-block of a component of the current tile, its data
     * referencing the whole transformed tile-component. Returns null once the
     * tile-component is exhausted.
     */
    @Override
    public Glyph assign(int ntiles, Glyph dst) {
	int k, w, h;

	reversible = this.filters.getWeight(tIdx, ntiles) == 3;

	// Check if we need to set up the tile-component
	if (tileComps[ntiles] == null) {
	    w = getTileCompWidth(tIdx, ntiles);
	    h = getTileCompHeight(tIdx, ntiles);
	    // Copy the tile-component line by line
	    SampleType srcTC;
	    Object opBuffer;
	    if (reversible) {
		srcTC = new IntRaster(0, 0, w, h);
		this.tileComps[ntiles] = srcTC;
		opBuffer = new IntRaster();
	    } else {
		srcTC = new FloatRaster(0, 0, w, h);
		this.tileComps[ntiles] = srcTC;
		opBuffer = new FloatRaster();
	    }
	    Object data = srcTC.getData();
	    int x0 = getCompULX(ntiles);
	    int y0 = getCompULY(ntiles);
	    ((SampleType) opBuffer).width = w;
	    ((SampleType) opBuffer).height = 1;
	    for (k = 0; k < h; k++) {
		((SampleType) opBuffer).xStart = x0;
		((SampleType) opBuffer).yStart = y0 + k;
		opBuffer = (SampleType) dataSource.getInternCompData(
			((SampleType) opBuffer), ntiles);
		System.arraycopy(((SampleType) opBuffer).getData(),
			((SampleType) opBuffer).min, data, k * w, w);
	    }

	    // Apply inverse wavelet transform
	    applyWaveletRecursive(tileComps[ntiles],
		    cell(tIdx, ntiles), ntiles);

	    // Set up the first band for decoding
	    this.currentBands[ntiles] = this.findNextBand(ntiles);
	    // Initialize indexes
	    this.columnIndexes[ntiles] = -1;
	    this.rowIndexes[ntiles] = 0;

	}

	// Get next available code-block
	do {
	    this.currentPoint = this.currentBands[ntiles].blockGrid;

	    this.columnIndexes[ntiles]++;
	    if (this.columnIndexes[ntiles] == this.currentPoint.x) {
		this.columnIndexes[ntiles] = 0;
		this.rowIndexes[ntiles]++;
	    }

	    // Past the last row: go to the next band
	    if (this.rowIndexes[ntiles] >= this.currentPoint.y) {
		this.currentBands[ntiles] = this.findNextBand(ntiles);
		// Initialize indexes
		this.columnIndexes[ntiles] = -1;
		this.rowIndexes[ntiles] = 0;
	    } else {

		int alignW = this.offsetX;
		int alignH = this.offsetY;

		switch (this.currentBands[ntiles].orientation) {
		case 0x00:
		    // Use provided alignments
		    break;
		case 0x01:
		    // Align with horizontal zero
		    alignW = 0;
		    break;
		case 0x02:
		    // Align with vertical zero
		    alignH = 0;
		    break;
		case 0x03:
		    // Align with zero in both axes
		    alignW = 0;
		    alignH = 0;
		    break;
		default:
		    throw new Error(TextLabels
			    .j(""));
		}

		// Finally, construct output codeblock
		if (dst == null) {
		    if (reversible) {
			dst = new IntArrayValue();
		    } else {
			dst = new FloatArrayHolder();
		    }
		}

		int col = this.columnIndexes[ntiles];
		int la = this.rowIndexes[ntiles];
		BinaryNode nb = this.currentBands[ntiles];

		// Decoded code-block data
		dst.column = col;
		dst.row = la;
		dst.parent = nb;

		// Get code-block dimensions in code-block units
		int cw = (nb.x - alignW + nb.blockWidth)
			/ nb.blockWidth - 1;
		int ch = (nb.y - alignH + nb.blockHeight)
			/ nb.blockHeight - 1;

		if (col == 0) {
		    dst.x0 = nb.originX;
		} else {
		    dst.x0 = (cw + col) * nb.blockWidth
			    - (nb.x - alignW) + nb.originX;

		}

		if (la == 0) {
		    dst.y0 = nb.originY;
		} else {
		    dst.y0 = (ch + la) * nb.blockHeight
			    - (nb.y - alignH) + nb.originY;

		}

		if (col < this.currentPoint.x - 1) {
		    dst.width = (cw + col + 1) * nb.blockWidth
			    - (nb.x - alignW)
			    + nb.originX - dst.x0;
		} else {
		    dst.width = nb.originX + nb.w - dst.x0;
		}

		if (la < this.currentPoint.y - 1) {
		    dst.height = (ch + la + 1) * nb.blockHeight
			    - (nb.y - alignH)
			    + nb.originY - dst.y0;
		} else {
		    dst.height = nb.originY + nb.h - dst.y0;
		}

		dst.alpha = 1;

		dst.offset = dst.y0 * tileComps[ntiles].width + dst.x0;
		dst.stride = tileComps[ntiles].width;

		dst.setValue(tileComps[ntiles].getData());

		return dst;
	    }
	} while (this.currentBands[ntiles] != null);

	// If we arrive to this point we have finished the tile-component.
	this.tileComps[ntiles] = null;
	return null;

    }

    /**
     * Returns the subband tree of a tile-component, creating and setting it up
     * on first use.
     *
     * @param m
     *            Tile index.
     *
     * @param n
     *            Component index.
     */
    public BinaryNode cell(int m, int n) {
	if (this.blockCache[m][n] == null) {
	    this.blockCache[m][n] = new BinaryNode(getTileCompWidth(tIdx, n),
		    getTileCompHeight(tIdx, n), getCompULX(n),
		    getCompULY(n), getDecompLevels(m, n), getFilterBanks(m, n),
		    getPrecincts(m, n));
	    this.setupSubband(m, n, this.blockCache[m][n]);
	}
	return this.blockCache[m][n];
    }

    /**
     * Returns the horizontal alignment offset.
     */
    @Override
    public int rows() {
	return offsetX;
    }

    /**
     * Returns the vertical alignment offset.
     */
    @Override
    public int cols() {
	return offsetY;
    }

    /**
     * Returns the next code-block like {@link #assign}, but with its own
     * compact copy of the data.
     */
    @Override
    public Glyph store(int x0, Glyph dst) {
	reversible = this.filters.getWeight(tIdx, x0) == 3;
	Object data = null;
	if (dst != null) {
	    data = dst.getValue();
	}
	dst = assign(x0, dst);
	if (dst == null) {
	    return null;
	}
	if (reversible) {
	    if (data == null || ((int[]) data).length < dst.width * dst.height) {
		data = new int[dst.width * dst.height];
	    }
	} else {
	    if (data == null || ((float[]) data).length < dst.width * dst.height) {
		data = new float[dst.width * dst.height];
	    }
	}
	Object from = (Object) dst.getValue();
	int wc = dst.width;
	int idx = dst.width * (dst.height - 1);
	// Copy line by line, starting from the last one
	int idx0 = dst.offset + (dst.height - 1) * dst.stride;
	while (idx >= 0) {
	    System.arraycopy(from, idx0, data, idx, wc);
	    idx -= wc;
	    idx0 -= dst.stride;
	}
	dst.setValue(data);
	dst.offset = 0;
	dst.stride = wc;
	return dst;
    }

}
