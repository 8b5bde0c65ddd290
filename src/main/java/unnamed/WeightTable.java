/*
 * Stores parallel per-entry arrays of codes, lengths, weights, values and optional detail rows,
 * along with a few size parameters, and renders them all as text.
 */
package unnamed;

public class WeightTable {

    public int[] codes;

    public int[] lengths;

    public int[] values;

    public int[] weights;

    public int[][] details;

    public int total;

    public int blockSize;

    public int count;

    public int depth;

    public int limit;

    public int tailCount;

    /**
     * Indexes codes, weights and values by the positions of lengths, which relies on the
     * constructor giving all these arrays the same size.
     */
    @Override
    public String toString() {
        String s = LzwEncoder.decode("") + blockSize + "" + count + "" + depth + "" + limit;
        s += IntRegion.unscrambleString("") + tailCount + LzwEncoder.decode("");

        if (lengths != null) {
            for (int k = 0; k < lengths.length; k++) {
                s += IntRegion.unscrambleString("") + k + LzwEncoder.decode("") + codes[k]
                        + IntRegion.unscrambleString("") + lengths[k] + LzwEncoder.decode("") + weights[k]
                        + IntRegion.unscrambleString("") + values[k];

                // Detail rows start as null and are printed only after one is assigned.
                if (details != null && details[k] != null) {
                    s += LzwEncoder.decode("");
                    for (int n = 0; n < details[k].length; n++) {
                        s += details[k][n] + IntRegion.unscrambleString("");
                    }
                    s += "";
                }
                s += "\n";
            }
        }
        return s + LzwEncoder.decode("") + total;
    }

    public WeightTable(int blockSize, int count, int depth, int limit, int size) {
        this.blockSize = blockSize;
        this.count = count;
        this.depth = depth;
        this.limit = limit;

        codes = new int[size];
        lengths = new int[size];
        weights = new int[size];
        details = new int[size][];
        values = new int[size];

        // Every value starts at -1, while codes, lengths and weights start at 0.
        for (int i = size - 1; i >= 0; i--) {
            values[i] = -1;
        }
    }


    public void setWeight(int index, int weight) {
        weights[index] = weight;
        // total becomes the sum of weights[0] through weights[index], so with weights 3, 5 and 2,
        // setWeight(1, 5) gives 8 and leaves out the 2 at index 2.
        total = 0;
        for (int i = 0; i<=index; i++)
            total += weights[i];
    }
}
