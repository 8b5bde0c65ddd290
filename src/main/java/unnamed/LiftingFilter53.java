/*
 * Integer lifting filter that merges two input sequences x and y into one interleaved output l of
 * xLen + yLen slots. Each routine first fills one parity of l straight from the inputs, then the
 * other parity from the inputs plus the neighbours just written, so the passes must keep that
 * order. A missing neighbour at either edge is replaced by a copy of the one present.
 */
package unnamed;

public class LiftingFilter53
extends SubbandFilter
{

    public LiftingFilter53()
    {
        super();
    }

    public void analyze(int x[], int xOff, int xLen, int xStep,
                        int y[], int yOff, int yLen, int yStep,
                        int l[], int lOff, int lStep)
    {
        final int subLen = xLen + yLen;
        final int stride = 2*lStep;

        // High pass sub band
        int xIdx = xOff;
        int yIdx = yOff;
        int lIdx = lOff + lStep;
        // Odd slots get x minus floor((y[k] + y[k+1] + 2) / 4); + binds tighter than >>, and the
        // arithmetic shift rounds negatives downward too.
        for (int idx = 1; idx < subLen - 1; idx += 2)
        {
            // Predict step for high pass filter
            l[lIdx] = x[xIdx] - (y[yIdx]+y[yIdx + yStep]+2 >> 2);
            xIdx += xStep;
            yIdx += yStep;
            lIdx += stride;
        }
        // An even total leaves the last odd slot with only a left y, so it is doubled; e.g. x = 7,
        // y = 5 gives 7 - ((10 + 2) >> 2) = 4.
        if (subLen>1 && subLen%2 ==0)
        {
            // Predict step for high pass filter
            l[lIdx] = x[xIdx] - (2*y[yIdx]+2 >> 2);
        }

        xIdx = xOff;
        yIdx = yOff;
        lIdx = lOff;

        // Apply correction
        if (subLen>1)
        {
            // Mirroring turns (l[1] + l[1]) >> 1 into l[1]; a one-slot signal instead gets y
            // halved by an arithmetic shift.
            l[lIdx] = y[yIdx] + l[lIdx + lStep] ;
        }
        else
        {
            l[lIdx] = y[yIdx] >> 1;
        }
        yIdx += yStep;
        lIdx += stride;

        for (int idx = 2; idx < subLen - 1; idx += 2)
        {
            // Update step
            l[lIdx] = y[yIdx] + (l[lIdx - lStep]+l[lIdx + lStep] >> 1);
            yIdx += yStep;
            lIdx += stride;
        }
        if (subLen%2 == 1 && subLen>1)
        {
            // Update step at the end of the band
            l[lIdx] = y[yIdx] + l[lIdx - lStep];
        }
    }

    /**
     * Example with xLen = yLen = 2, x = {10, 20}, y = {3, 5}: l0 = 10 - 2 = 8, l2 = 20 - ((3 + 5 +
     * 2) >> 2) = 18, then l1 = 3 + ((8 + 18) >> 1) = 16 and l3 = 5 + 18 = 23.
     */
    public void synthesize(int x[], int xOff, int xLen, int xStep,
                           int y[], int yOff, int yLen, int yStep,
                           int l[], int lOff, int lStep)
    {
        final int subLen = xLen + yLen;
        final int stride = 2*lStep;

        int xIdx = xOff;
        int yIdx = yOff;
        int lIdx = lOff;

        // Undo update step
        if (subLen > 1)
        {
            l[lIdx] = x[xIdx] - (y[yIdx]+1 >> 1);
        }
        else
        {
            l[lIdx] = x[xIdx];
        }
        xIdx += xStep;
        yIdx += yStep;
        lIdx += stride;

        for (int idx = 2; idx < subLen - 1; idx += 2)
        {
            // Undo update step
            l[lIdx] = x[xIdx] - (y[yIdx - yStep] + y[yIdx] + 2 >> 2);
            xIdx += xStep;
            yIdx += yStep;
            lIdx += stride;
        }
        // Requiring more than two slots stops length 1, whose only slot came from x alone, from
        // writing past it.
        if (subLen%2 == 1 && subLen>2)
        {
            // Undo update step at the end of the band
            l[lIdx] = x[xIdx] - (2*y[yIdx - yStep] + 2 >> 2);
        }

        xIdx = xOff;
        yIdx = yOff;
        lIdx = lOff + lStep;

        // Undo Correction
        for (int idx = 1; idx < subLen - 1; idx += 2)
        {
            // Undo predict step
            l[lIdx] = y[yIdx] + (l[lIdx - lStep] + l[lIdx + lStep] >> 1);
            yIdx += yStep;
            lIdx += stride;
        }
        if (subLen%2 == 0 && subLen > 1)
        {
            // Undo predict step at the end of the band
            l[lIdx] = y[yIdx] + l[lIdx - lStep];
        }
    }

    public int getDecompositionOrder()
    {
        return 2;
    }

    public int getAnalysisDelay()
    {
        return 1;
    }

    public int getSynthesisDelay()
    {
        return 1;
    }

    public boolean isReversible()
    {
        return true;
    }

    public String toString()
    {
        return EncoderStream.j("");
    }

    public int getOffset()
    {
        return 0;
    }

    public int getLevels()
    {
        return 1;
    }

    public int getLowpassSupport()
    {
        return 2;
    }

    public int getHighpassSupport()
    {
        return 2;
    }

    public int getOverlap()
    {
        return 2;
    }

    public int getDelay()
    {
        return 1;
    }

    /**
     * Only the parity of even matters; a negative odd value has remainder -1 and so takes the
     * stricter branch.
     */
    public boolean isValidRegion(int start, int length, int even)
    {
        if (even%2==0)
  return start>=2 && length>=1;
  return start>=2 && length>=2;
    }

}
