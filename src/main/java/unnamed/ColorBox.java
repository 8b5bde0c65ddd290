package unnamed;

/**
 * A box of the quantized colour cube: the bounds {@code lower} to {@code upper} (inclusive) of each channel
 * (0 red, 1 green, 2 blue), in {@code bits} bits a channel, and the number of samples it holds. Once fitted
 * to the histogram, {@code rgb} is its mean colour and {@code index} its palette entry.
 */
public class ColorBox implements Comparable {
    public final int count;
    public final int bits;
    public final int[] lower;
    public final int[] upper;
    public int rgb;
    public int index;

    /** The box of the whole cube. */
    public ColorBox(int count, int bits) {
        this(count, bits, new int[3], new int[] {(1 << bits) - 1, (1 << bits) - 1, (1 << bits) - 1}, null);
    }

    public ColorBox(int count, int bits, int[] lower, int[] upper, int[] hist) {
        this.count = count;
        this.bits = bits;
        this.lower = lower;
        this.upper = upper;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    /** Sets {@code rgb} to the mean colour of the samples of the histogram that lie in this box. */
    public void fitToHistogram(int[] hist) {
        long total = 0, red = 0, green = 0, blue = 0;
        for (int b = lower[2]; b <= upper[2]; b++) {
            for (int g = lower[1]; g <= upper[1]; g++) {
                for (int r = lower[0]; r <= upper[0]; r++) {
                    int n = hist[b << (2 * bits) | g << bits | r];
                    total += n;
                    red += (long) n * r;
                    green += (long) n * g;
                    blue += (long) n * b;
                }
            }
        }
        int shift = 8 - bits;
        int half = shift > 0 ? 1 << (shift - 1) : 0;
        if (total == 0) {
            red = (lower[0] + upper[0]) / 2;
            green = (lower[1] + upper[1]) / 2;
            blue = (lower[2] + upper[2]) / 2;
            total = 1;
        }
        int r8 = Math.min(255, (int) ((red << shift) / total) + half);
        int g8 = Math.min(255, (int) ((green << shift) / total) + half);
        int b8 = Math.min(255, (int) ((blue << shift) / total) + half);
        rgb = 0xff000000 | r8 << 16 | g8 << 8 | b8;
    }

    public int compareTo(Object other) {
        int a = rgb & 0xffffff;
        int b = ((ColorBox) other).rgb & 0xffffff;
        return a < b ? -1 : a == b ? 0 : 1;
    }
}
