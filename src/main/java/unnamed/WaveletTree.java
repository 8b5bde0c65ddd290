/*
 * Keeps a quadtree of minima over a width-by-height grid of ints and writes bits that encode each
 * sample against a rising threshold. Level 0 holds the samples at index x*height+y, and each
 * higher level halves both sizes, rounding up, until a single root remains, each node holding the
 * minimum of the up to four nodes below it. A second array per level records how far each node has
 * been coded; updateSample raises it and writes the bits to a BitOutputBuffer. backup copies both
 * arrays aside and marks the tree committed, and restore copies them back.
 */
package unnamed;

import jj2000.j2k.codestream.writer.BitOutputBuffer;
import jj2000.j2k.util.ArrayUtil;

public class WaveletTree {
    public int width;
    public int height;
    /**
     * Per-level node values; level 0 is the samples, and each level is indexed by x times that
     * level's own height plus y.
     */
    public int[][] coeffs;
    public int levels;
    /**
     * Per-level coding state: the threshold each node has been coded up to; it starts at zero and
     * is raised by updateSample.
     */
    public int[][] detailCoeffs;
    /**
     * Snapshots of coeffs and detailCoeffs made by backup; null until the first backup.
     */
    public int[][] backupCoeffs;
    public int[][] backupDetail;
    /**
     * Set by backup, cleared by setCoefficients and clear; restore throws while it is false.
     */
    public boolean committed;

    public void restore() {
        int level;
        if (!committed)
            throw new IllegalArgumentException();
        for (level = levels - 1; level >= 0; level--) {
            System.arraycopy(backupCoeffs[level], 0, coeffs[level], 0,
                    coeffs[level].length);
            System.arraycopy(backupDetail[level], 0, detailCoeffs[level], 0,
                    detailCoeffs[level].length);
        }
    }

    public final int getWidth() {
        return width;
    }

    // Decodes a string by XOR-ing its characters, from the last one backwards, with two alternating keys.
    public static String unscramble(Object o){
        Object text = o;
        int mask = (5 << 3) ^ 4;
        String source = (String) text;
        int length = source.length();
        char[] chars = new char[length];
        int secondKey = ((2 ^ 5) << 4) ^ ((2 << 2) ^ 3);
        for(int i = length - 1, firstKey = ((2 ^ 5) << 4) ^ (3 << 1); i >= 0; i--) {
            chars[i] = (char) (source.charAt(i--) ^ firstKey);
            if(i<0) {
                break;
            }
            chars[i] = (char) (source.charAt(i) ^ secondKey);
        }
        return new String(chars);
    }

    public void setCoefficients(int[] a) {
        int n;
        for (n = height * width - 1; n >= 0; --n) {
            coeffs[0][n] = a[n];
        }
        buildPyramid();
        n = levels - 1;
        while (n >= 0) {
            ArrayUtil.intArraySet(detailCoeffs[n], 0);
            --n;
        }
        committed = false;
    }

    /**
     * Takes height first and width second. For height 5 and width 3 the sizes go 5x3, 3x2, 2x1,
     * 1x1, giving 4 levels of 15, 6, 2 and 1 nodes; a zero dimension gives no levels.
     */
    private void allocateLevels(int a, int b) {
        int n2;
        n2 = 0;
        height = a;
        width = b;
        int n = height;
        int n3 = width;
        if (n == 0 || n3 == 0) {
            levels = 0;
        } else {
            for (levels = 1; n3 != 1 || n != 1; ++levels) {
                n = n + 1 >> 1;
                n3 = n3 + 1 >> 1;
            }
        }
        coeffs = new int[levels][];
        detailCoeffs = new int[levels][];
        n = height;
        n3 = width;
        while (n2 < levels) {
            coeffs[n2] = new int[n3 * n];
            detailCoeffs[n2] = new int[n3 * n];
            n = n + 1 >> 1;
            n3 = n3 + 1 >> 1;
            ++n2;
        }
    }

    public WaveletTree(int n, int n2) {
        if (n2 < 0 || n < 0) {
            throw new IllegalArgumentException();
        }
        // The first argument is the width and the second the height; every node starts at
        // Integer.MAX_VALUE and every coding state at zero by Java's array default.
        allocateLevels(n2, n);
        n2 = levels - 1;
        while (n2 >= 0) {
            ArrayUtil.intArraySet(coeffs[n2], Integer.MAX_VALUE);
            --n2;
        }
    }

    /**
     * Allocates the snapshot arrays on the first call only and reuses them after that.
     */
    public void backup() {
        int n;
        if (backupCoeffs == null) {
            n = 0;
            backupCoeffs = new int[levels][];
            backupDetail = new int[levels][];
            for (int i = levels - 1; i >= 0; i--) {
                backupCoeffs[i] = new int[coeffs[i].length];
                backupDetail[i] = new int[coeffs[i].length];
            }
        }

        for(n = coeffs.length - 1; n >= 0; n--) {
            System.arraycopy(coeffs[n], 0, backupCoeffs[n], 0, coeffs[n].length);
            System.arraycopy(detailCoeffs[n], 0, backupDetail[n], 0, detailCoeffs[n].length);
        }

        committed = true;
    }

    /**
     * Rejects a new or current sample value below the root's coding state, then lowers the sample
     * and its ancestors.
     */
    public void setSample(int x, int y, int sampleValue) {
        if (levels == 0
                || y < 0
                || y >= height
                || sampleValue < detailCoeffs[levels - 1][0]
                || coeffs[0][x * height + y] < detailCoeffs[levels - 1][0]) {
            throw new IllegalArgumentException();
        }
        coeffs[0][x * height + y] = sampleValue;
        for (int level = 1; level < levels; level++) {
            // A level's height is the original height divided by 2^level, rounded up; for height 5
            // at level 2 that is 2, so x=3, y=4 map to index 0*2+1 = 1.
            int nextIndex = (x >> level) * ((height + (1 << level) - 1) >> level) + (y >> level);
            // Stops at the first ancestor already at or below the new value, since every ancestor
            // above it holds a minimum at least that small.
            if (sampleValue >= coeffs[level][nextIndex]) break;
            coeffs[level][nextIndex] = sampleValue;
        }
    }

    // Walks from the top level down to the sample, reporting 0 while a node's value lies above
    // the current threshold and 1 when the threshold reaches it.
    public void updateSample(int x, int y, int newValue, BitOutputBuffer callback) {
        int level;
        int selectedValue;
        // The sample must lie inside the grid and the target threshold must be non-negative.
        if (x >= width || y >= height || newValue < 0) {
            throw new IllegalArgumentException();
        }
        // Starts at the root, whose lower bound is its own coding state.
        selectedValue = detailCoeffs[level = levels - 1][0];
        while (true) {
            int index;
            int idx = index = (x >> level) * ((height + (1 << level) - 1) >> level) + (y >> level);
            int detailValue = detailCoeffs[level][index];
            // A node's state is raised to at least the bound passed down from its parent.
            if (detailValue < selectedValue) {
                detailValue = selectedValue;
            }
            do {
                // While the threshold is below newValue, a 0 is written for each step where the
                // node lies above it and a 1 when it reaches the node; once the node is below, the
                // state jumps to newValue. Node 2, state 0, newValue 4 writes 0, 0, 1 and ends
                // with state 4.
                if (newValue > detailValue) {
                    if (coeffs[level][index] > detailValue) {
                        callback.writeBit(0);
                    } else {
                        if (coeffs[level][index] == detailValue) {
                            callback.writeBit(1);
                        } else {
                            detailValue = newValue;
                            continue;
                        }
                    }
                    detailValue++;
                    continue;
                }
                break;
            } while (true);
            detailCoeffs[level][index] = detailValue;
            if (level > 0) {
                // The child's bound is the smaller of this node's state and its value, so node 2
                // with state 4 passes down 2.
                selectedValue = detailValue < coeffs[level][idx] ? detailValue : coeffs[level][idx];
                --level;
                continue;
            }
            break;
        }
    }

    /**
     * Replaces all samples and rebuilds every higher level from them; a tree with no levels is
     * rejected.
     */
    public void setAllSamples(int[] sampleValues) {
        if (levels == 0) {
            throw new IllegalArgumentException();
        }
        int minDetail = detailCoeffs[levels - 1][0];
        int total = height * width;
        int i = total - 1;
        while (i >= 0) {
            // A sample may change only if both old and new values are at least the root's coding
            // state; otherwise it must stay equal. On a rejected sample the exception leaves
            // higher-index samples already written.
            if ((coeffs[0][i] >= minDetail && sampleValues[i] >= minDetail) || coeffs[0][i] == sampleValues[i]) {
                coeffs[0][i] = sampleValues[i];
                i--;
                continue;
            }
            throw new IllegalArgumentException();
        }
        // Rebuilds the minima but leaves the coding state untouched.
        buildPyramid();
    }

    /**
     * Arguments are width, height, then at least width times height initial samples; coding states
     * start at zero.
     */
    public WaveletTree(int w, int h, int[] initialValues) {
        if (h < 0 || w < 0 || initialValues.length < h * w) {
            throw new IllegalArgumentException();
        }
        allocateLevels(h, w);
        int i = h * w - 1;
        while (i >= 0) {
            coeffs[0][i] = initialValues[i];
            i--;
        }
        buildPyramid();
    }

    // Each node of the next level holds the minimum of the (up to 2x2) nodes below it.
    private void buildPyramid() {
        for (int lvl = 0; lvl < levels-1; lvl++) {
            int currentHeight = (height + (1 << lvl) - 1) >> lvl;
            int currentWidth = (width + (1 << lvl) - 1) >> lvl;
            // rows is the width rounded down to even and cols the height rounded down to even, so
            // the paired loop covers only full 2x2 blocks. For height 5 and width 3, rows is 2,
            // cols 4 and nextHeight 3.
            int rows = currentWidth >> 1 << 1;
            int cols = currentHeight >> 1 << 1;
            int nextHeight = (currentHeight + 1) >> 1;

            for (int x = rows - 2; x >= 0; x -= 2) {
                for (int y = cols - 2; y >= 0; y -= 2) {
                    int baseIdx = x * currentHeight + y;
                    int leftMin = coeffs[lvl][baseIdx] < coeffs[lvl][baseIdx + 1] ?
                            coeffs[lvl][baseIdx] : coeffs[lvl][baseIdx + 1];

                    int rightBaseIdx = baseIdx + currentHeight;
                    int rightMin = coeffs[lvl][rightBaseIdx] < coeffs[lvl][rightBaseIdx + 1] ?
                            coeffs[lvl][rightBaseIdx] : coeffs[lvl][rightBaseIdx + 1];

                    coeffs[lvl + 1][(x >> 1) * nextHeight + (y >> 1)] = leftMin < rightMin ?
                            leftMin : rightMin;
                }

                // With an odd height, the last row pairs only horizontally with the next column.
                if (currentHeight % 2 != 0) {
                    int y = cols;
                    int idx = x * currentHeight + y;
                    coeffs[lvl + 1][(x >> 1) * nextHeight + (y >> 1)] = coeffs[lvl][idx] < coeffs[lvl][idx + currentHeight] ?
                            coeffs[lvl][idx] : coeffs[lvl][idx + currentHeight];
                }
            }

            // With an odd width, the last column pairs only vertically, one cell with the one
            // below.
            if (currentWidth % 2 != 0) {
                int x = rows;
                for (int y = cols - 2; y >= 0; y -= 2) {
                    int baseIdx = x * currentHeight + y;
                    coeffs[lvl + 1][(x >> 1) * nextHeight + (y >> 1)] = coeffs[lvl][baseIdx] < coeffs[lvl][baseIdx + 1] ?
                            coeffs[lvl][baseIdx] : coeffs[lvl][baseIdx + 1];
                }

                // When both sizes are odd, the corner cell is copied up alone.
                if (currentHeight % 2 != 0) {
                    coeffs[lvl + 1][(x >> 1) * nextHeight + (cols >> 1)] = coeffs[lvl][x * currentHeight + cols];
                }
            }
        }
    }

    /**
     * Returns the tree to its freshly built state and clears committed; any snapshot arrays are
     * kept.
     */
    public void clear() {
        int level;
        level = levels - 1;
        while (level >= 0) {
            ArrayUtil.intArraySet(coeffs[level], Integer.MAX_VALUE);
            ArrayUtil.intArraySet(detailCoeffs[level], 0);
            --level;
        }
        committed = false;
    }

    public final int getHeight() {
        return height;
    }

    /**
     * Returns its argument cast to String, unchanged.
     */
    public static String decode(Object s) {
        return (String) s;
    }
}
