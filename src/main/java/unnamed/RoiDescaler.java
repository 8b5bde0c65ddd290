package unnamed;

import com.github.jaiimageio.jpeg2000.impl.J2KImageReadParamJava;

/**
 * Undoes region-of-interest scaling of the samples of a code-block.
 */

public class RoiDescaler extends ForwardingBounds implements SourceMap {
    private SourceMap inner;
    private TaggedText roiShifts;
    public final static char marker = 'R';
    private final static String[][] info = {
        {
            OptionText.decode(""), null,
            StringLookupD.decode(""), null
        }
    };

    public RoiDescaler(SourceMap src, TaggedText roiShifts) {
    	super(src);
        this.inner = src;
        this.roiShifts = roiShifts;
    }

    public static String[][] getInfo() {
        return info;
    }

    @Override
    public SampleType getCodeBlock(int c, int t, int r, QuadNode block,
            SampleType sb) {
        sb = inner.getCodeBlock(c, t, r, block, sb);
        boolean roi = roiShifts==null ? false : (roiShifts.getTileCompVal(getTileIdx(), c)!=null);
        if (!roi || sb==null) {
            return sb;
        }
        
        int[] data = (int[]) sb.getData();
       
        int minX = sb.xStart;
        int minY = sb.yStart;
        int maxCols= sb.width;
        int maxRows = sb.height;

        int shift = (Integer) roiShifts.getTileCompVal(getTileIdx(), c);
        // outer mask defines all bits not used by the coefficient
        int outerMask = ((1 << block.depth) - 1) << (31 - block.depth);
        // inner mask defines all the bit used by the ROI coefficients
        // this mask has a 0 in the sign bit
        int innerMask = (1 << (31 - block.depth)) - 1;
        int offset = sb.max - maxCols;
        int i = (sb.min + sb.max * (maxRows - 1) + maxCols - 1);
        for (int row = maxRows; row > 0; row--) {
            for (int col = maxCols; col > 0; col--) {
                int data2 = data[i];
                if ((data2 & outerMask) == 0) { // small one => was background!
                    data[i] = (data2 & (1 << 31)) | (data2 << shift);
                } else if ((data2 & innerMask) != 0) {
                    // scale to the lowest bit below the coefficient bits; sign is not affected
                    data[i] = (data2 & ~innerMask) | (1 << (31 - 1 - block.depth));
                }
                // else 0 in ROI, so nothing to do
                i--;
            }
            i -= offset;
        }
        return sb;
    }

    /**
     * Create a ROI descaler that will perform De-ROI descaling if a ROI mask
     * is included.
     * <p>
     * Should not return null.
     */
    public static RoiDescaler create(SourceMap src, J2KImageReadParamJava param,
                                      CodingParams2 ccp)
    {
        if (param.getNoROIDescaling() || ccp.quantizer == null) {
            return new RoiDescaler(src, null);
        }
            return new RoiDescaler(src, ccp.quantizer);
    }


	@Override
	public QuadNode getSynSubbandTree(int index1, int index2) {
		return inner.getSynSubbandTree(index1, index2);
	}

	@Override
	public int getCbULX() {
		return inner.getCbULX();
	}

	@Override
	public int getCbULY() {
		return inner.getCbULY();
	}

	@Override
	public SampleType getInternCodeBlock(int comp, int tile,int resolution, QuadNode rb, SampleType sb) {
		sb = getCodeBlock(comp, tile, resolution, rb, sb);
		return sb;
	}
}
