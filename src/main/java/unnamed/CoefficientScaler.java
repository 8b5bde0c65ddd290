/*
 * Converts code-block coefficients taken from the wrapped source into output samples. For each
 * block it reads either integer data (type 3) or float data (type 4). Reversible integer data is
 * shifted down; otherwise every value is multiplied by a factor built from a per-tile,
 * per-component float table and several exponents. The constructor pulls three per-tile,
 * per-component lookups out of the parameters, and the component's entry in activeValues feeds the
 * exponent. The integer path works in place on the source's block, while the float path reads into
 * the reused scratchBlock and writes into the caller's data.
 */
package unnamed;

public class CoefficientScaler
    extends AbstractValueMap
{

    /**
     * Integer block reused across float-path calls. The source fills it, and it is then read with
     * its own offset (min) and stride (max).
     */
    private IntRaster scratchBlock;


    private RasterBlock scaleTable;


    private EntropyCoderSpec coefficientSource;

    private OptionSpec flagSource;


    /**
     * Its per-tile, per-component value is read in getInternCodeBlock, but the shift actually
     * applied there comes from qsb.depth.
     */
    private JpegOptionParser shiftSource;

    /**
     * Sample type of the most recently processed output block. It selects both the read path and
     * the scaling loop.
     */
    private int colorType;

    public CoefficientScaler(SourceMap source, int[] activeValues, CodingParams2 params)
    {
        super(source, activeValues, params);

        // activeValues is indexed by component number when the factor is built, so it needs one
        // entry per source component.
        if (activeValues.length != source.getNumComps())
        {
            throw new IllegalArgumentException(TextTransform.decodeText(""));
        }



        // The three lookups are taken once here and then queried per tile (settledAt) and
        // component on every block.
        coefficientSource = params.entropyCoder;

        flagSource = params.rateCoder;

        shiftSource = params.imageCoder;
    }

    public final SampleType getCodeBlock
        (int c, int t, int tw, QuadNode qsb, SampleType data)
    {
        // Delegates to getInternCodeBlock, so both calls return the same result and may reuse or
        // overwrite the passed data.
        return getInternCodeBlock(c, t, tw, qsb, data);
    }

    public final SampleType getInternCodeBlock
        (int c, int t, int tw, QuadNode qsb, SampleType data)
    {
        // Input data
        int[] curData = null;
        float[] coeffData = null;
        // Both flags are looked up for the current tile and this component; together they select
        // the shift or one of the two factor formulas below.
        boolean reversible = flagSource.isSecondaryAt(this.settledAt, c);
        boolean useSubbandIndex = flagSource.isPrimaryAt(this.settledAt, c);
        RasterBlock skipTimeout = (RasterBlock) coefficientSource.getTileCompVal(
                this.settledAt, c);
        // Looked up, but the value is not used
        int curGuardBits = ((Integer) shiftSource.getTileCompVal(this.settledAt,
                                                                       c)).intValue();

        float wmseCorr; // Scaling factor for each coefficient.


        colorType = data.getType();

        // Reversible data must be of integer type
        if (reversible && colorType != 3)
        {
            throw new IllegalArgumentException(com.drew.metadata.ico.Con.j(""));
        }

        switch (colorType)
        {
            case 3:

                // Decode input data
                data = source.getCodeBlock(c, t, tw, qsb, data);

                // For integer data the source's block is returned directly and then rewritten in
                // place by the loops below.
                curData = (int[]) data.getData();

                break;

            case 4:

                // Decode input data
                scratchBlock = (IntRaster)
                              source.getInternCodeBlock(c, t, tw, qsb, scratchBlock);

                // Get data array
                curData = scratchBlock.getPixels();

                // Initialize output sample
                if (data == null)
                {
                    data = new FloatRaster();
                }

                data.xStart = scratchBlock.xStart;
                data.yStart = scratchBlock.yStart;
                data.width = scratchBlock.width;
                data.height = scratchBlock.height;

                // min 0 and max = width make the output packed, with a row stride equal to its
                // width, unlike scratchBlock, which may have a larger stride.
                data.min = 0;
                data.max = data.width;

                data.signed = scratchBlock.signed;

                coeffData = (float[]) data.getData();

                // Allocate a new data array if none is assigned
                // or it is too small
                if (coeffData == null
                    || coeffData.length < (data.width * data.height))
                {
                    coeffData = new float[data.width * data.height];
                    data.setData(coeffData);
                }

                break;

            default:

                break;
        }

        // qsb.depth sets where the magnitude sits in the 31 bits after the sign bit. It is used
        // both for the reversible shift and for the divisor of the factor.
        int guardBits = qsb.depth;


        if (reversible)
        {
            // Values are stored as a sign bit plus a magnitude, so the magnitude is masked out,
            // shifted down by 31 - guardBits and the sign is reapplied. With guardBits 2 the shift
            // is 29, so the magnitude 2^30 with the sign bit set becomes -2.
            int intmax = 31 - guardBits;
            for (int i = curData.length - 1; i >= 0; i -= 1)
            {
                curData[i] = (curData[i] < 0) ?
                             -((int) ((int) (curData[i] & 0x7FFFFFFF) >> intmax)) :
                             (curData[i] >> intmax);
            }
        }
        else
        {
            if (useSubbandIndex)
            {
                int exp = source.getSynSubbandTree
                            (this.getTileIdx(),
                             c).resolution;

                // This formula uses only entry [0][0] of the table and scales it by 2 to the power
                // activeValues[c] + gainExp + the tile's subband resolution - qsb.level.
                wmseCorr = ((float) skipTimeout.floatData[0][0])
                            *
                            (1L << (activeValues[c]
                                    + qsb.gainExp
                                    + exp
                                    - qsb.level));
            }
            else
            {
                // Here the table entry is picked by the subband's resolution and band index and
                // scaled by 2^(activeValues[c] + gainExp).
                wmseCorr = ((float) skipTimeout.floatData[qsb.resolution][qsb.bandIndex])
                           *
                           (1L << (activeValues[c]
                                   + qsb.gainExp));
            }

            // Dividing by 2^(31 - guardBits) moves the magnitude's binary point back. With
            // guardBits 1 the factor is divided by 2^30.
            wmseCorr /= (1 << (31 - guardBits));


            switch (colorType)
            {
                case 3:

                    for (int i = curData.length - 1; i >= 0; i -= 1)
                    {
                        // Each sign-magnitude value becomes a signed magnitude times the factor,
                        // and the cast to int truncates toward zero.
                        curData[i] = (int)
                                      ((curData[i] >= 0 ?
                                            curData[i] :
                                            -(curData[i] & 0x7FFFFFFF))
                                       * wmseCorr);
                    }
                    break;

                case 4:

                    // Scaling of the data


                    int w = data.width;
                    int h = data.height;

                    // i walks the packed output backward from its last element, and j walks
                    // scratchBlock from its last used element (offset min, stride max). x marks
                    // the first output index of the current row. With w 3, h 2, min 0 and max 5, i
                    // starts at 5, j at 7 and x at 3.
                    for (int i = w * h - 1,
                                         j = scratchBlock.min
                                             + (h - 1) * scratchBlock.max
                                             + w - 1,
                                             x = w * (h - 1); i >= 0; )
                    {
                        // One output row is copied per inner pass. In the example, i runs 5 to 3
                        // while j runs 7 to 5, and j then drops by 2 to 2, the end of source row
                        // 0.
                        for (; i >= x; i--, j--)
                        {
                            coeffData[i] = ((curData[j] >= 0) ?
                                            curData[j] :
                                            -(curData[j] & 0x7FFFFFFF)) * wmseCorr;
                        }
                        // skip the rest of the source line when its stride exceeds the width
                        j -= (scratchBlock.max - w);
                        // Go to next line
                        x -= w;
                    }

                    break;
                default:
                    break;
            }
        }
        return data;
    }

  /**
   * Returns 0 for every component.
   */
  public int getFixedPoint(int component)
    {
        return 0;
    }
}
