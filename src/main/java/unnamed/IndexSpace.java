/*
 * Describes a fixed multi-dimensional index space with row-major layout. The constructor
 * precomputes one stride per dimension and the total element count. toLinearIndex maps a full
 * index tuple to one int, and toIndices maps it back. Both directions depend on the last dimension
 * having stride 0 and being added as it is. Iteration is handed to MixedRadixIterator.
 */
package unnamed;

public class IndexSpace implements Iterable<Integer> {
    private final int[] dimensions;
    private final int rank;
    private final int size;
    private final int[] strides;
    private final int lastDimension;

    /**
     * Requires exactly rank indices, each in 0..dimension-1. For example, dimensions {2,3,4} give
     * strides {12,4,0}, so {1,2,3} maps to 12+8+0+3 = 23.
     */
    public int toLinearIndex(int... indices) throws DimensionMismatchException, RangeException {
        if (indices.length != this.rank) {
            throw new DimensionMismatchException(indices.length, this.rank);
        } else {
            int linearIndex = 0;

            for (int dim = 0; dim < this.rank; ++dim) {
                int value = indices[dim];
                if (value < 0 || value >= this.dimensions[dim]) {
                    throw new RangeException(value, 0, this.dimensions[dim] - 1);
                }

                linearIndex += this.strides[dim] * indices[dim];
            }

            // The last dimension adds its raw index here, because its stride of 0 contributed
            // nothing in the loop.
            linearIndex += indices[this.lastDimension];
            return linearIndex;
        }
    }

    /**
     * Throws ParametricDistribution carrying the product when the element count is not positive,
     * for example when any dimension is 0. An empty argument makes lastDimension -1, and reading
     * dimensions[-1] then throws ArrayIndexOutOfBoundsException.
     */
    public IndexSpace(int... dimensions) throws ParametricDistribution {
        this.rank = dimensions.length;
        this.dimensions = ArrayChecks.copy(dimensions);
        this.strides = new int[this.rank];
        this.lastDimension = this.rank - 1;
        int total = dimensions[this.lastDimension];

        // Row-major strides; the last index is added directly, so its stride stays 0.
        for (int dim = 0; dim < this.lastDimension; ++dim) {
            int stride = 1;

            // A dimension's stride is the product of all later dimensions, for example 3*4 = 12
            // for the first dimension of {2,3,4}.
            for (int next = dim + 1; next < this.rank; ++next) {
                stride *= dimensions[next];
            }

            this.strides[dim] = stride;
            // total starts from the last dimension and multiplies in every other dimension here,
            // giving 4*2*3 = 24 for {2,3,4}.
            total *= dimensions[dim];
        }

        this.strides[this.lastDimension] = 0;
        if (total <= 0) {
            throw new ParametricDistribution(total);
        } else {
            this.size = total;
        }
    }

    public static int getRank(IndexSpace a) {
        return a.rank;
    }

    public static int getLastDimension(IndexSpace a) {
        return a.lastDimension;
    }

    /**
     * Inverts toLinearIndex by counting how many whole strides fit into the index. For 23 with
     * strides {12,4}, dimension 0 gets 1 (consumed 12), dimension 1 gets 2 (consumed 20), and the
     * last dimension gets 23-20 = 3.
     */
    public int[] toIndices(int index) throws RangeException {
        if (index >= 0 && index < this.size) {
            int[] indices = new int[this.rank];
            int consumed = 0;

            for (int dim = 0; dim < this.lastDimension; ++dim) {
                int count = 0;
                int stride = this.strides[dim];

                while (consumed <= index) {
                    consumed += stride;
                    ++count;
                }

                // The loop stops one stride past index, so count and consumed are both stepped
                // back once.
                --count;
                consumed -= stride;
                indices[dim] = count;
            }

            indices[this.lastDimension] = index - consumed;
            return indices;
        } else {
            throw new RangeException(index, 0, this.size);
        }
    }

    public int[] getDimensions() {
        return ArrayChecks.copy(this.dimensions);
    }

    public int getSize() {
        return this.size;
    }

    public static int[] getDimensionsOf(IndexSpace a) {
        // Returns the stored array reference itself, so a caller that changes it changes this
        // space's dimensions.
        return a.dimensions;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder();

        for (int dim = 0; dim < this.rank; ++dim) {
            builder.append(Texts.decode("")).append(this.dimensions[dim]).append(BinaryCodec.decode(""));
        }

        return builder.toString();
    }

    public static int getSizeOf(IndexSpace a) {
        return a.size;
    }

    public MixedRadixIterator iterator() {
        return new MixedRadixIterator(this);
    }

    public int getRankCount() {
        return this.rank;
    }
}
