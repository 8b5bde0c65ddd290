package unnamed;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Stack;

import jj2000.j2k.StringSpec;
import jj2000.j2k.entropy.CBlkSizeSpec;
import jj2000.j2k.entropy.PrecinctSizeSpec;
import jj2000.j2k.entropy.encoder.ByteOutputBuffer;
import jj2000.j2k.entropy.encoder.CBlkRateDistStats;
import jj2000.j2k.entropy.encoder.MQCoder;
import jj2000.j2k.entropy.encoder.StdEntropyCoder;
import jj2000.j2k.quantization.quantizer.CBlkQuantDataSrcEnc;
import jj2000.j2k.wavelet.analysis.CBlkWTData;

/**
 * The entropy coder of the JPEG 2000 writer: jj2000's {@link StdEntropyCoder}, which does all the
 * coding. It hands its {@link PooledWorker}s the work buffers of their slot and the stacks of the
 * finished workers of each component, and codes one code-block through jj2000's code-block coder.
 */
public class DefaultCodec2 extends StdEntropyCoder {

    public DefaultCodec2(CBlkQuantDataSrcEnc src, CBlkSizeSpec cblks, PrecinctSizeSpec pss, StringSpec bms,
            StringSpec mqrs, StringSpec rts, StringSpec css, StringSpec sss, StringSpec lcs, StringSpec tts) {
        super(src, cblks, pss, bms, mqrs, rts, css, sss, lcs, tts);
    }

    private static Object field(DefaultCodec2 coder, String name) {
        try {
            Field field = StdEntropyCoder.class.getDeclaredField(name);
            field.setAccessible(true);
            return field.get(coder);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The code-block being coded, one per slot. */
    public static CBlkWTData[] getInputs(DefaultCodec2 coder) {
        return (CBlkWTData[]) field(coder, "srcblkT");
    }

    /** The MQ coders, one per slot. */
    public static MQCoder[] getOutputs(DefaultCodec2 coder) {
        return (MQCoder[]) field(coder, "mqT");
    }

    /** The raw (bypass) bit writers, one per slot. */
    public static Object[] getStates(DefaultCodec2 coder) {
        return (Object[]) field(coder, "boutT");
    }

    /** The byte buffers of the coded data, one per slot. */
    public static ByteOutputBuffer[] getCounters(DefaultCodec2 coder) {
        return (ByteOutputBuffer[]) field(coder, "outT");
    }

    /** The coding state of each coefficient, one per slot. */
    public static int[][] getBuffers(DefaultCodec2 coder) {
        return (int[][]) field(coder, "stateT");
    }

    /** The distortion of each pass, one per slot. */
    public static double[][] getLimits(DefaultCodec2 coder) {
        return (double[][]) field(coder, "distbufT");
    }

    /** The rate of each pass, one per slot. */
    public static int[][] getTables(DefaultCodec2 coder) {
        return (int[][]) field(coder, "ratebufT");
    }

    /** Whether each pass ends with a terminated segment, one per slot. */
    public static boolean[][] getOffsets(DefaultCodec2 coder) {
        return (boolean[][]) field(coder, "istermbufT");
    }

    /** The symbol buffers of the MQ coder, one per slot. */
    public static int[][] getSizes(DefaultCodec2 coder) {
        return (int[][]) field(coder, "symbufT");
    }

    /** The context buffers of the MQ coder, one per slot. */
    public static int[][] getHandles(DefaultCodec2 coder) {
        return (int[][]) field(coder, "ctxtbufT");
    }

    /** The workers that have finished a code-block, one stack per component. */
    public static Stack[] getStacks(DefaultCodec2 coder) {
        return (Stack[]) field(coder, "completedComps");
    }

    private static Method codeBlockCoder;

    private static synchronized Method codeBlockCoder() throws ReflectiveOperationException {
        if (codeBlockCoder == null) {
            Class<?> bitOutput = Class.forName("jj2000.j2k.entropy.encoder.BitToByteOutput");
            Method method = StdEntropyCoder.class.getDeclaredMethod("compressCodeBlock", int.class,
                    CBlkRateDistStats.class, CBlkWTData.class, MQCoder.class, bitOutput, ByteOutputBuffer.class,
                    int[].class, double[].class, int[].class, boolean[].class, int[].class, int[].class,
                    int.class, boolean.class, int.class, int.class);
            method.setAccessible(true);
            codeBlockCoder = method;
        }
        return codeBlockCoder;
    }

    /**
     * Codes the code-block of component c into ccb, with the work buffers of one slot, the coding
     * options, whether the transform is reversible, and the length calculation and termination types.
     */
    public static void process(int c, CBlkRateDistStats ccb, CBlkWTData srcblk, MQCoder mq, Object bout,
            ByteOutputBuffer out, int[] state, double[] distbuf, int[] ratebuf, boolean[] istermbuf, int[] symbuf,
            int[] ctxtbuf, int options, boolean rev, int lcType, int tType) {
        try {
            codeBlockCoder().invoke(null, c, ccb, srcblk, mq, bout, out, state, distbuf, ratebuf, istermbuf, symbuf,
                    ctxtbuf, options, rev, lcType, tType);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            if (cause instanceof Error) {
                throw (Error) cause;
            }
            throw new IllegalStateException(cause);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
