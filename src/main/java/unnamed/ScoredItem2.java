package unnamed;

import java.util.ArrayList;

/**
 * A box of colours of the median-cut quantizer: its colours, the range each channel spans, its score (the
 * widest range) and its pixel count. Once split, {@code splitter} chooses between its two halves; a box
 * that is not split stands for palette entry {@code index}.
 */
public class ScoredItem2 {
    public final ArrayList colors;
    public final int alphaRange;
    public final int redRange;
    public final int greenRange;
    public final int blueRange;
    public final int score;
    public final int count;
    public int index = -1;
    public ColorChannelMapper splitter = null;
    private final boolean ignoreAlpha;

    public ScoredItem2(MedianCutQuantizer quantizer, ArrayList colors) {
        this.colors = colors;
        this.ignoreAlpha = MedianCutQuantizer.isIgnoreAlpha(quantizer);
        int[] min = {255, 255, 255, 255};
        int[] max = {0, 0, 0, 0};
        int total = 0;
        for (int i = 0; i < colors.size(); i++) {
            PackedColor c = (PackedColor) colors.get(i);
            int[] v = {c.alpha, c.red, c.green, c.blue};
            for (int k = 0; k < 4; k++) {
                min[k] = Math.min(min[k], v[k]);
                max[k] = Math.max(max[k], v[k]);
            }
            total += c.mark;
        }
        alphaRange = colors.isEmpty() ? 0 : max[0] - min[0];
        redRange = colors.isEmpty() ? 0 : max[1] - min[1];
        greenRange = colors.isEmpty() ? 0 : max[2] - min[2];
        blueRange = colors.isEmpty() ? 0 : max[3] - min[3];
        int widest = Math.max(redRange, Math.max(greenRange, blueRange));
        if (!ignoreAlpha) {
            widest = Math.max(widest, alphaRange);
        }
        score = widest;
        count = total;
    }

    /** The mean colour of the box, each colour weighted by its pixel count. */
    public int getColor() {
        long a = 0, r = 0, g = 0, b = 0, n = 0;
        for (int i = 0; i < colors.size(); i++) {
            PackedColor c = (PackedColor) colors.get(i);
            a += (long) c.alpha * c.mark;
            r += (long) c.red * c.mark;
            g += (long) c.green * c.mark;
            b += (long) c.blue * c.mark;
            n += c.mark;
        }
        if (n == 0) {
            return 0;
        }
        int alpha = ignoreAlpha ? 0xff : (int) Math.round((double) a / n);
        return alpha << 24 | (int) Math.round((double) r / n) << 16 | (int) Math.round((double) g / n) << 8
                | (int) Math.round((double) b / n);
    }

    public String toString() {
        return "{" + colors.size() + ", " + count + ", " + score + "}";
    }
}
