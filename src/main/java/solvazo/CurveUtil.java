/*
 * Array helpers for curves: one fills an array with its mean shifted by an offset and clamped to
 * 0..1, one turns the values into an even ramp between the first and last, and fitCurve smooths
 * values with a LOESS fit over their positions. All three overwrite the array they are given and
 * return that same array. When the first fit throws, fitCurve retries once with a bandwidth parsed
 * from the exception message. It then fills NaN results with the previous value and, if anything
 * failed, shows a message dialog and logs a warning.
 */
package solvazo;

import unnamed.StringCodec;
import unnamed.LoessInterpolator;
import unnamed.NumberFormatUtils;
import unnamed.Neighborhood;
import unnamed.OptionDialogs;

public class CurveUtil {

    /**
     * Example: {0.2, 0.4} with offset 0.5 gives 0.3 + 0.5 = 0.8 in every slot, while offset 0.9
     * gives 1.2, which is clamped to 1.0. An empty array divides zero by zero into NaN, but there
     * are no slots to fill.
     */
    public static double[] fillWithClampedMean(double[] doubles, double offset) {
        double value = 0.0;
        for (int i = 0; i < doubles.length; ++i) {
            value += doubles[i];
        }
        value /= doubles.length;

        value += offset;
        if (value > 1.0) {
            value = 1.0;
        }
        else if (value < 0.0) {
            value = 0.0;
        }

        for (int i = 0; i < doubles.length; ++i) {
            doubles[i] = value;
        }

        return doubles;
    }

    public static double[] fitCurve(int blockDim, int[] anchorIndex, double[] anchorValues, double zoom) {
        // Smooth the values with a LOESS fit; if that fails, retry with a bandwidth taken from the error message.
        boolean failed = false;
        // x holds the positions 0..n-1, so the fit runs over anchor order; the values in
        // anchorIndex are never read, only counted.
        double[] x = new double[anchorIndex.length];
        for (int i = 0; i < x.length; ++i) {
            x[i] = i;
        }

        
        // Integer division happens before widening: blockDim 100 with 3 anchors gives 33, not
        // 33.33. An empty anchorIndex throws ArithmeticException here, before any fit.
        double bandwidth = (blockDim / anchorIndex.length);
        AppLogger.debug(""+NumberFormatUtils.round3((float)bandwidth));
        try {
            LoessInterpolator lin = new LoessInterpolator(bandwidth*zoom, 0, 1e-20);
            anchorValues = lin.fitWithUnitWeights(x, anchorValues);
        }
        catch (Exception e) {
            String msg = e.getMessage();
            int sIdx = msg.indexOf(Neighborhood.decode(""));
            int eIdx = msg.indexOf(StringCodec.decode((Object)""));
            if (sIdx > -1 && eIdx > -1) {
                try {
                    // The text between the two located markers is parsed as the new bandwidth plus
                    // 1e-3, and zoom is not applied on this retry.
                    msg = msg.substring(sIdx+17, eIdx-1);
                    bandwidth = Double.parseDouble(msg)+1E-3;
                    LoessInterpolator lin = new LoessInterpolator(bandwidth, 0, 1e-20);
                    anchorValues = lin.fitWithUnitWeights(x, anchorValues);
                }
                catch (Exception ex) {
                    failed = true;
                }
            }
            else {
                msg = "";
                sIdx = e.getMessage().indexOf(Neighborhood.decode(""));
                // sIdx must be above 0, so a marker at the very start of the message falls through
                // to the second lookup.
                if (sIdx > 0) {
                    msg = e.getMessage().substring(sIdx + 8, e.getMessage().length());
                }
                else {
                    sIdx = e.getMessage().indexOf(StringCodec.decode((Object)""));
                    msg = e.getMessage().substring(sIdx + 1, e.getMessage().length() - 1);
                }

                // When no number text was found, no retry is made and failed stays false, so the
                // unfitted values go on to the NaN pass.
                if (!msg.equals("")) {
                    try {
                        // Here the parsed number divides the zoomed base bandwidth instead of
                        // replacing it: base 33, zoom 1 and a parsed 2 give about 16.5.
                        bandwidth = ((blockDim / anchorIndex.length) * zoom) / (Double.parseDouble(msg) + 1.0E-3f);
                        LoessInterpolator lin = new LoessInterpolator(bandwidth, 0, 1e-20);
                        anchorValues = lin.fitWithUnitWeights(x, anchorValues);
                    }
                    catch (Exception ex) {
                        failed = true;
                    }
                }
            }
        }

        // Each NaN is replaced by the last good value, or 0.0 before the first one, and any such
        // replacement counts as a failure.
        double lastVal = 0.0;
        for (int i = 0; i < anchorValues.length; ++i) {
            if (Double.isNaN(anchorValues[i])) {
                anchorValues[i] = lastVal;
                failed = true;
            }
            else {
                lastVal = anchorValues[i];
            }
        }

        if (failed) {
            OptionDialogs.showMessage(SolvaZoMain.mainWindow, LocalizedText.get(Neighborhood.decode("")), LocalizedText.get(StringCodec.decode((Object)"")), 0);
            AppLogger.warn(Neighborhood.decode(""));
        }

        return anchorValues;
    }

    /**
     * Example: {2, 7, 5, 8} becomes {2, 4, 6, 8}. A single element keeps its value because
     * Math.max stops a division by zero, and an empty array throws on array[0].
     */
    public static double[] linearSpace(double[] array) {
        double start = array[0];
        double end = array[array.length - 1];
        double interval = (end - start) / Math.max(1, array.length - 1);

        for (int i = 0; i < array.length; ++i) {
            array[i] = start + interval * i;
        }

        return array;
    }

    /**
     * With offset 0 the clamp only changes anything if the mean itself lies outside 0..1.
     */
    public static double[] fillWithMean(double[] doubles) {
        return fillWithClampedMean(doubles, 0);
    }

}
