/*
 * Adapts an untyped, Object-based filtering interface to int samples: apply casts its source and
 * two destination arrays to int[] and passes them, with every offset, step and length unchanged,
 * to analyze, and applyDefault does the same for synthesize. Subclasses supply both int[]
 * routines; each array travels with its own offset and step, and the source also with a length.
 */
package unnamed;

public abstract class AbstractLiftingFilter extends AbstractConvolutionFilter
{

    // Untyped entry point, delegating to the int[] variant
    public void apply(Object src, int srcOff, int srcLen, int srcStep,
                        Object dst1, int dst1Off, int dst1Step,
                        Object dst2, int dst2Off, int dst2Step)
    {
        // The casts throw ClassCastException unless all three arrays really are int[]; no
        // conversion from other element types is attempted.
        analyze((int[]) src, srcOff, srcLen, srcStep,
                (int[]) dst1, dst1Off, dst1Step,
                (int[]) dst2, dst2Off, dst2Step);
    }

    public abstract void synthesize(int[] src, int srcOff, int srcLen, int srcStep,
                                    int[] dst1, int dst1Off, int dst1Step,
                                    int[] dst2, int dst2Off, int dst2Step);

    public int getFlags()
    {
        return 3;
    }

    public abstract void analyze(int[] src, int srcOff, int srcLen, int srcStep,
                                 int[] dst1, int dst1Off, int dst1Step,
                                 int[] dst2, int dst2Off, int dst2Step);

    // Untyped entry point, delegating to the int[] variant
    public void applyDefault(Object src, int srcOff, int srcLen, int srcStep,
                           Object dst1, int dst1Off, int dst1Step,
                           Object dst2, int dst2Off, int dst2Step)
    {
        synthesize((int[]) src, srcOff, srcLen, srcStep,
                   (int[]) dst1, dst1Off, dst1Step,
                   (int[]) dst2, dst2Off, dst2Step);
    }
}
