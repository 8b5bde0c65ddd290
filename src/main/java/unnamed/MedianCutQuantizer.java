/*
 * Reduces an image's colours by median cut to a palette of at most colorCount entries.
 * findHistogram and countColors build a map from each packed ARGB value to a PackedColor whose
 * mark holds its pixel count. If the distinct colours already fit, they become the palette.
 * Otherwise boxes of colours are sorted by ScoreComparator2 again and again, and splitBox cuts the
 * top box along its widest channel, recording each cut on the parent as a ColorChannelMapper. The
 * first box stays the root of this tree, and TreeLookup receives it together with the palette
 * built from the leaf boxes.
 */
package unnamed;

import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;

public class MedianCutQuantizer
{
    /**
     * These hold the same values as the channel numbers passed to splitBox (0 to 3).
     */
    private static final int CHANNEL_FIRST;
    private static final int CHANNEL_SECOND;
    private static final int CHANNEL_THIRD;
    private static final int CHANNEL_FOURTH;
    private final boolean ignoreAlpha;

    // XORs the characters from the end, alternating between two keys
    public static String unscramble(final Object input) {
        final String value = (String)input;
        final int key0 = 5 ^ 0x28;
        final char[] cs = new char[value.length()];
        final int maskOdd = 5 ^ 1 << 3;
        int index = cs.length - 1;
        final int maskEven = (5 ^ 2) << 3 ^ 5;
        while (index >= 0) {
            cs[index] = (char)(value.charAt(index) ^ maskEven);
            --index;
            if (index >= 0) {
                cs[index] = (char)(value.charAt(index) ^ maskOdd);
                --index;
            }
        }
        return new String(cs);
    }
    
    public AbstractCodec quantize(final BufferedImage img, final int colorCount, final boolean log) throws WrappedException {
        final Map hist = this.findHistogram(img, colorCount);
        // When the distinct colours fit, they form the palette as they are, in the map's iteration
        // order. With ignoreAlpha set, each entry's alpha byte is forced to opaque.
        if (hist.keySet().size() <= colorCount) {
            if (log) {
                ErrorReporter.report(LuvColor.unscramble("") + hist.keySet().size());
            }
            final int[] packedArray = new int[hist.keySet().size()];
            final ArrayList sortedHist = new ArrayList(hist.values());
            for (int i = 0; i < sortedHist.size(); ++i) {
                final PackedColor e = (PackedColor)sortedHist.get(i);
                packedArray[i] = e.rawValue;
                if (this.ignoreAlpha) {
                    packedArray[i] |= 0xFF000000;
                }
            }
            return new IntArrayView(packedArray);
        }
        if (log) {
            ErrorReporter.report(ProviderInfo.j("") + hist.keySet().size());
        }
        final ArrayList boxes = new ArrayList();
        final ScoredItem2 root = new ScoredItem2(this, new ArrayList(hist.values()));
        boxes.add(root);
        final Comparator scoreComparator = new ScoreComparator2(this);
        // Each pass splits whichever box sorts first. The loop ends at colorCount boxes or when
        // that box scores 0, so the result can have fewer boxes than requested.
        while (boxes.size() < colorCount) {
            Collections.sort(boxes, scoreComparator);
            final ScoredItem2 biggest = (ScoredItem2)boxes.get(0);
            if (biggest.score == 0) {
                break;
            }
            // Picks the channel with the largest range. Alpha counts only when it is not ignored
            // and must be strictly largest; ties fall through to later channels. With red 40,
            // green 40 and blue 10, the split goes along green (2).
            if (!this.ignoreAlpha && biggest.alphaRange > biggest.redRange && biggest.alphaRange > biggest.greenRange && biggest.alphaRange > biggest.blueRange) {
                this.splitBox(biggest, 0, boxes);
            }
            else if (biggest.redRange > biggest.greenRange && biggest.redRange > biggest.blueRange) {
                this.splitBox(biggest, 1, boxes);
            }
            else if (biggest.greenRange > biggest.blueRange) {
                this.splitBox(biggest, 2, boxes);
            }
            else {
                this.splitBox(biggest, 3, boxes);
            }
        }
        final int boxesSize = boxes.size();
        if (log) {
            ErrorReporter.report(LuvColor.unscramble("") + boxesSize);
        }
        final int[] boxesPackedArray = new int[boxesSize];
        // Each leaf box records its position in boxesPackedArray as index. An empty box raises
        // WrappedException.
        for (int j = 0; j < boxes.size(); ++j) {
            final ScoredItem2 b = (ScoredItem2)boxes.get(j);
            boxesPackedArray[j] = b.getColor();
            b.index = j;
            if (b.colors.size() < 1) {
                throw new WrappedException(ProviderInfo.j("") + b);
            }
        }
        // Having more boxes than distinct colours also raises WrappedException.
        if (boxesSize > hist.keySet().size()) {
            throw new WrappedException(LuvColor.unscramble(""));
        }
        return new TreeLookup(this, root, boxesPackedArray);
    }
    
    /**
     * Splits a box at the weighted median of one channel (0 alpha, 1 red, 2 green, 3 blue), so
     * each half holds about half of the box's pixels rather than half of its colours.
     */
    private void splitBox(final ScoredItem2 biggest, final int boxStyle, final ArrayList boxes) throws WrappedException {
        int pixelQty = 0;
        for (int i = 0; i < biggest.colors.size(); ++i) {
            final PackedColor c = (PackedColor)biggest.colors.get(i);
            pixelQty += c.mark;
        }
        final Comparator colorComparator = new FieldComparator(this, boxStyle);
        Collections.sort(biggest.colors, colorComparator);
        // Finds the first colour at which the running pixel count reaches half the total, rounded.
        // The index then steps back one place when stopping just before that colour lands closer
        // to half. With counts 3, 2, 4, 5 (total 14, half 7), the running totals are 3, 5, 9, so
        // the search stops at index 2. Both choices miss half by 2, so the index stays and the
        // halves hold 9 and 5 pixels.
        final int midPixelQty = (int)Math.round(pixelQty / 2.0);
        int prevPixelTotal = 0;
        int pixelTotal = 0;
        int splitIndex;
        for (splitIndex = 0; splitIndex < biggest.colors.size(); ++splitIndex) {
            final PackedColor c = (PackedColor)biggest.colors.get(splitIndex);
            pixelTotal += c.mark;
            if (pixelTotal >= midPixelQty) {
                break;
            }
            prevPixelTotal = pixelTotal;
        }
        // Stopping on the last colour would leave the second box empty, so the split moves back
        // one: counts 1, 1, 10 give boxes {1, 1} and {10}.
        if (splitIndex == biggest.colors.size() - 1) {
            --splitIndex;
        }
        else if (splitIndex > 0) {
            final int prevDiff = Math.abs(pixelTotal - midPixelQty);
            final int postDiff = Math.abs(midPixelQty - prevPixelTotal);
            if (postDiff < prevDiff) {
                --splitIndex;
            }
        }
        // The parent leaves the working list but keeps its colours and gains a splitter, so it
        // remains an inner node of the tree reached from root.
        boxes.remove(biggest);
        final ArrayList subList0 = new ArrayList(biggest.colors.subList(0, splitIndex + 1));
        final ArrayList subList2 = new ArrayList(biggest.colors.subList(splitIndex + 1, biggest.colors.size()));
        final ScoredItem2 b0 = new ScoredItem2(this, new ArrayList(subList0));
        boxes.add(b0);
        final ScoredItem2 b2 = new ScoredItem2(this, new ArrayList(subList2));
        boxes.add(b2);
        // The threshold is the chosen channel's value for the last colour in the first half.
        final PackedColor mid = (PackedColor)biggest.colors.get(splitIndex);
        int midValue = 0;
        switch (boxStyle) {
            case 0: {
                midValue = mid.alpha;
                break;
            }
            case 1: {
                midValue = mid.red;
                break;
            }
            case 2: {
                midValue = mid.green;
                break;
            }
            case 3: {
                midValue = mid.blue;
                break;
            }
            default: {
                throw new Error(ProviderInfo.j(""));
            }
        }
        biggest.splitter = new ColorChannelMapper(this, b0, b2, boxStyle, midValue);
    }
    
    /**
     * Counts pixels per packed colour after clearing alpha (when it is ignored) and applying
     * maskQty, reading one row at a time through getRGB. Returns null as soon as a new colour
     * pushes the distinct count past colorCount. Otherwise it returns the whole map, keyed by the
     * Integer colour.
     */
    public Map countColors(final BufferedImage img, final int colorCount, int maskQty) throws WrappedException {
        final Map ourMap = new HashMap();
        final int width = img.getWidth();
        final int height = img.getHeight();
        for (int y = 0, discardAlphaMask = 0xFFFFFF, x = width; y < height; ++y) {
            final int[] rgbArr = new int[x];
            img.getRGB(0, y, width, 1, rgbArr, 0, width);
            for (int i = 0; i < rgbArr.length; ++i) {
                int rgbValue = rgbArr[i];
                if (this.ignoreAlpha) {
                    rgbValue &= discardAlphaMask;
                }
                rgbValue &= maskQty;
                boolean isUnique = false;
                PackedColor me = (PackedColor)ourMap.get(new Integer(rgbValue));
                if (me == null) {
                    me = new PackedColor(rgbValue);
                    ourMap.put(new Integer(rgbValue), me);
                    isUnique = true;
                }
                ++me.mark;
                if (isUnique && ourMap.keySet().size() > colorCount) {
                    return null;
                }
            }
        }
        return ourMap;
    }
    
    public Map findHistogram(final BufferedImage img, final int desiredColorCount) throws WrappedException {
        for (int currentMaskLevels = 0; currentMaskLevels < 8; ++currentMaskLevels) {
            // Builds a mask that clears the low currentMaskLevels bits of every byte. Level 2
            // gives 255 << 2 = 1020, and 1020 & 0xFF = 0xFC, which is repeated to 0xFCFCFCFC.
            // Level 0 gives 0xFFFFFFFF, which keeps every bit.
            int maskQty = 255 << currentMaskLevels;
            maskQty &= 0xFF;
            maskQty |= maskQty << 8;
            maskQty |= maskQty << 16;
            maskQty |= maskQty << 24;
            ErrorReporter.reportDetail(LuvColor.unscramble("") + currentMaskLevels + ProviderInfo.j(""), maskQty + LuvColor.unscramble("") + Integer.toHexString(maskQty) + ProviderInfo.j(""));
            // Returns the first map that countColors does not reject. If all eight levels fail, an
            // Error is thrown.
            final Map ourMap = this.countColors(img, Integer.MAX_VALUE, maskQty);
            if (ourMap != null) {
                return ourMap;
            }
        }
        throw new Error("");
    }
    
    public MedianCutQuantizer(final boolean ignoreAlpha) {
        this.ignoreAlpha = ignoreAlpha;
    }
    
    /**
     * Reads the ignoreAlpha flag of the given quantizer through a static call.
     */
    public static boolean isIgnoreAlpha(final MedianCutQuantizer container) {
        return container.ignoreAlpha;
    }
    
    static {
        CHANNEL_FIRST = 0;
        CHANNEL_SECOND = 1;
        CHANNEL_THIRD = 2;
        CHANNEL_FOURTH = 3;
    }

    /**
     * Returns the argument cast to String. Any other type fails with ClassCastException, and null
     * passes through.
     */
    public static String decode(Object s) {
        return (String) s;
    }
}
