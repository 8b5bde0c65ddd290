package unnamed;

public class LiftingWavelet
extends WaveletFilter
{
    /**
     * LOW_SCALE is the reciprocal of HIGH_SCALE (1 / 1.2301741 ≈ 0.81289).
     */
    public static final float ALPHA_LIFT = -1.5861343f;
    public static final float BETA_LIFT = -0.052980117f;
    public static final float GAMMA_LIFT = 0.8829111f;
    public static final float DELTA_LIFT = 0.44350687f;
    public static final float LOW_SCALE = 0.8128931f;;
    public static final float HIGH_SCALE = 1.2301741f;;
    
    public String toString()
    {
        final String desc = "";
        
        return TimelapseRenderer.decodeText(desc);
    }
    
    public void forwardLift(float[] lowSamples, int lowOffset, int lowCount, int lowStep, float[] highSamples, int highOffset, int highCount, int highStep, float[] dest, int offset, int leftOffset)
    {
        int l = lowCount + highCount;
        // Outputs of one parity sit two positions apart, so length is the stride between them and
        // leftOffset the stride between neighbours.
        int length = leftOffset * 2;
        int l1 = lowOffset;
        int l3 = highOffset;
        int N = offset;
    
        /* Even samples from the scaled low band */
        if (l > 1)
            dest[N] = lowSamples[l1] / LOW_SCALE -
                2 * DELTA_LIFT * highSamples[l3] / HIGH_SCALE;
        else
            dest[N] = lowSamples[l1];
        // With a single sample (l of 1), dest[offset] took the low sample unscaled and every later
        // pass is skipped.
        l1 += lowStep; l3 += highStep;
        N += length;
    
        // Interior even outputs subtract DELTA times the high samples on both sides; index 0 above
        // had only a right-hand one, so its term was doubled, mirroring the signal at its edge.
        for (int i = 2; i < (l - 1); i += 2)
        {
            dest[N] = lowSamples[l1] / LOW_SCALE -
                DELTA_LIFT * (highSamples[l3 - highStep] +
                    highSamples[l3]) /
                    HIGH_SCALE;
            N += length;
            l1 += lowStep; l3 += highStep;
        }
    
        // With an odd length above 2 the last output is even and has only a left neighbour, so its
        // DELTA term is doubled; l of 5 ends at index 4.
        if (l % 2 == 1 && l > 2)
            dest[N] = lowSamples[l1] / LOW_SCALE - 2 * DELTA_LIFT * highSamples[l3 - highStep] / HIGH_SCALE;
    
        /* Odd samples from the scaled high band */
        l3 = highOffset;
        N = offset + leftOffset;
        // Odd outputs subtract GAMMA times the even outputs just written on both sides, so this
        // pass must follow the even pass.
        for (int i = 1; i < (l - 1); i += 2)
        {
            dest[N] = highSamples[l3] / HIGH_SCALE
                - GAMMA_LIFT * (dest[N - leftOffset] +
                    dest[N + leftOffset]);
            N += length;
            l3 += highStep;
        }
    
        // An even length ends on an odd output with no right neighbour; its GAMMA term doubles the
        // left one.
        if (l % 2 == 0)
            dest[N] = highSamples[l3] / HIGH_SCALE - 2 * GAMMA_LIFT * dest[N - leftOffset];
    
        // BETA then corrects the even outputs from their odd neighbours and ALPHA the odd outputs
        // from the even ones, each edge again doubling the one neighbour present.
        N = offset;
        if (l > 1)
            dest[N] -= 2 * BETA_LIFT * dest[N + leftOffset];
        N += length;
        for (int i = 2; i < (l - 1); i += 2)
        {
            dest[N] -= BETA_LIFT * (dest[N - leftOffset] +
                dest[N + leftOffset]);
            N += length;
        }
    
        if (l % 2 == 1 && l > 2)
            dest[N] -= 2 * BETA_LIFT * dest[N - leftOffset];
    
        N = offset + leftOffset;
        for (int i = 1; i < (l - 1); i += 2)
        {
            dest[N] -= ALPHA_LIFT * (dest[N - leftOffset] +
                dest[N + leftOffset]);
            N += length;
        }
    
        if (l % 2 == 0)
            dest[N] -= 2 * ALPHA_LIFT * dest[N - leftOffset];
    }
    
    /**
     * Even totals need at least two low and one high sample, odd totals two of each: total 4 with
     * 2 and 1 passes, total 5 with 2 and 1 fails.
     */
    public boolean isValidLength(int na, int nb, int total)
    {
        if (total % 2 == 0)
        {
            if(na >= 2 && nb >= 1)
            {
                return true;
            }
            else
            {
                return false;
            }
        } else
        {
            if(na >= 2 && nb >= 2)
            {
                return true;
            }
            else
            {
                return false;
            }
        }
    }
    
    /**
     * Unlike forwardLift, this divides lowSamples and highSamples in place, so the caller's band
     * arrays are changed and a second call on them would scale them again. Here the low band feeds
     * the odd outputs and the high band the even ones.
     */
    public void inverseLift(float[] lowSamples, int lowOffset, int lowCount, int lowStep, float[] highSamples, int highOffset, int highCount, int highStep, float[] dest, int offset, int leftOffset)
    {
        int i, N;
        int l = lowCount + highCount;
        int length = leftOffset * 2;
        int half;
        int l1 = lowOffset;
        int l3 = highOffset;
    
        if (l != 1)
        {
            // half counts the sample pairs; an odd length leaves one extra high sample, so l of 5
            // scales two low and three high samples.
            half = l >> 1;
    
            for (i = 0; i < half; i++)
            {
                /* Undo scaling */
                lowSamples[l1] /= LOW_SCALE;
                highSamples[l3] /= HIGH_SCALE;
    
                l1 += lowStep; l3 += highStep;
            }
    
            /* Undo scaling */
            if (l % 2 == 1)
            {
                highSamples[l3] /= HIGH_SCALE;
            }
        } else
        {
            // A lone sample is halved instead of scaled and becomes dest[offset] directly, with
            // every later pass skipped.
            highSamples[highOffset] /= 2.0F;
        }
    
        /* Odd samples from the low band */
        l1 = lowOffset; l3 = highOffset;
        N = offset + leftOffset;
        for (i = 1; i < l - 1; i += 2)
        {
            dest[N] = lowSamples[l1] -
                DELTA_LIFT * (highSamples[l3] + highSamples[l3 + highStep]);
    
            N += length;
            l1 += lowStep; l3 += highStep;
        }
    
        if ((l % 2 == 0) && (l > 1))
        {
            dest[N] = lowSamples[l1] - 2 * DELTA_LIFT * highSamples[l3];
        }
    
        /* Even samples from the high band */
        l3 = highOffset;
        N = offset;
        if (l > 1)
        {
            dest[N] = highSamples[l3] - 2 * GAMMA_LIFT * dest[N + leftOffset];
        } else
        {
            dest[N] = highSamples[l3];
        }
    
        N += length;
        l3 += highStep;
        for (i = 2; i < l - 1; i += 2)
        {
            dest[N] = highSamples[l3] - GAMMA_LIFT * (dest[N - leftOffset] +
                dest[N + leftOffset]);
    
            N += length;
            l3 += highStep;
        }
    
        if ((l % 2 == 1) && (l > 1))
        {
            dest[N] = highSamples[l3] - 2 * GAMMA_LIFT * dest[N - leftOffset];
        }
    
        // BETA then ALPHA finish the passes, again doubling the single neighbour at either edge.
        N = offset + leftOffset;
        for (i = 1; i < l - 1; i += 2)
        {
            dest[N] -= BETA_LIFT * (dest[N - leftOffset] +
                dest[N + leftOffset]);
    
            N += length;
        }
    
        if ((l % 2 == 0) && (l > 1))
        {
            dest[N] -= 2 * BETA_LIFT * dest[N - leftOffset];
        }
    
        N = offset;
        if (l > 1)
        {
            dest[N] -= 2 * ALPHA_LIFT * dest[N + leftOffset];
        }
    
        N += length;
        for (i = 2; i < l - 1; i += 2)
        {
            dest[N] -= ALPHA_LIFT * (dest[N - leftOffset] +
                dest[N + leftOffset]);
    
            N += length;
        }
    
        if ((l % 2 == 1) && (l > 1))
        {
            dest[N] -= 2 * ALPHA_LIFT * dest[N - leftOffset];
        }
    }
    
    /**
     * Fixed parameters for WaveletFilter callers; neither lifting method here reads them.
     */
    public int getLeftExtension()
    {
        return 3;
    }
    
    public int getRightExtension()
    {
        return 4;
    }
    
    public int getMinSize()
    {
        return 3;
    }
    
    public int getAlignment()
    {
        return 3;
    }
    
    public int getLowPassLength()
    {
        return 3;
    }
    
    public int getHighPassLength()
    {
        return 4;
    }
    
    public int getOverlap()
    {
        return 1;
    }
    
    public int getPadLength()
    {
        return 4;
    }
    
    public boolean isInPlace()
    {
        return false;
    }
    
    public int getMaxSize()
    {
        return 4;
    }
}
