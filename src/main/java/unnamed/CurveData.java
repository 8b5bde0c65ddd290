/*
 * Filters a list of sample positions and their values down to a chain whose slopes strictly
 * decrease, measured from the origin onward. Dropped samples are marked by negating their entry in
 * the caller's `samples` array. The result is kept as per-filtered-point slopes, an `indexMap`
 * back to original indices, per-sample values (-1 for dropped) and a copy of the positions. The
 * constructor hands the block fields to `RawBlock` and then runs `computeSegments` once.
 */
package unnamed;

public class CurveData extends RawBlock {
	
	public int sampleCount;
	public int[] indexMap;
	public int width2 = 0;
	public boolean[] flags;
	public int nonZeroCount;
	public int offset = 0;
	public BinaryNode segment;
	public float[] slopes;
	public double[] values;
	public int[] signedIndices;
	
    public CurveData(int x, int y, int width,final byte[] data, final int[] samples, final double[] values, final boolean[] flagsIn, int count, final boolean wrap) {
        super(x, y, width, data);
        computeSegments(samples, values, flagsIn, count, wrap);
    }
    
    @Override
	public String toString() {
		return super.toString() + Base.unscramble("") + nonZeroCount + StringTable.unscramble("") + sampleCount + Base.unscramble("") + StringTable.unscramble("") + width2 + Base.unscramble("") + offset;
	}
	
	public CurveData() {
	}
	
	/**
	 * Mutates the caller's `samples` array in place. For example, samples 1, 2, 3 with values 4,
	 * 6, 9 give slopes 4, 2 and then 3, which is not below 2. Sample 2 is dropped and the scan
	 * restarts, keeping samples 1 and 3 with slopes 4 and 2.5.
	 */
	public void computeSegments(int[] samples, double[] values, boolean[] flagsIn, int count, boolean relative) {
		int rightSideIndex = 0;
		// Leading non-positive positions are skipped entirely: they are never filtered, and their
		// `values` entries stay 0.
		while (rightSideIndex < count && samples[rightSideIndex] <= 0) {
			rightSideIndex++;
		}
		int nonZeroSamples = count - rightSideIndex;
		
		int idx0prev = -1;
		int idx0;
		float lastSlope = 0;
		
		// Disable samples (by negating them) until the remaining slopes strictly decrease
		loop: while (true) {
			
			idx0prev = -1;
			for (idx0 = rightSideIndex; idx0 < count; idx0++) {
				if (samples[idx0] < 0) {
					continue;
				}
				int os;
				double ov;
				if (idx0prev >= 0) {
					os = samples[idx0] - samples[idx0prev];
					ov = values[idx0] - values[idx0prev];
				}
				else {
					os = samples[idx0];
					ov = values[idx0];
				}
				// A sample whose value falls, or stays level while its position advances, is
				// dropped on its own without restarting the scan.
				if (ov < 0 || (ov == 0 && os > 0)) {
					samples[idx0] = -samples[idx0];
					nonZeroSamples--;
					continue;
				}
					
				float currentSlope = (float) (ov / os);
				// If the new slope is not strictly below the previous one, the previously kept
				// sample is dropped instead. The scan then restarts from `rightSideIndex`, because
				// removing that sample changes the slope of the sample after it.
				if(idx0prev >= 0 && (os <= 0 || currentSlope >= lastSlope)) {
					samples[idx0prev] = -samples[idx0prev];
					nonZeroSamples--;
					continue loop;
				}
				
				idx0prev = idx0;
				lastSlope = currentSlope;
			}
			// With `relative` set, the final sample is restored if it was dropped, so the chain
			// always ends at the last position.
			if (relative && count > 0 && samples[count - 1] < 0) {
				samples[count - 1] = -samples[count - 1];
				nonZeroSamples++;
			}
			break;
		}
		
		this.sampleCount = count;
		this.nonZeroCount = nonZeroSamples;
		this.signedIndices = new int[count];
		this.values = new double[count];
		this.slopes = new float[nonZeroSamples];
		this.indexMap = new int[nonZeroSamples];
		// When `flagsIn` is given, it must hold at least `count` entries, since exactly that many
		// are copied.
		if (flagsIn != null) {
			this.flags = new boolean[count];
			System.arraycopy(flagsIn, 0, this.flags, 0, count);
		}
		else {
			this.flags = null;
		}
		System.arraycopy(samples, 0, this.signedIndices, 0, count);
		
		int idxNonZero = -1;
		int idxFiltered = 0;
		for (idx0 = rightSideIndex; idx0 < count; idx0++) {
			if (samples[idx0] > 0) {
				this.values[idx0] = values[idx0];
				
				if (idxNonZero < 0) {
					this.slopes[idxFiltered] = (float) (values[idx0] / samples[idx0]);
				}
				else {
					this.slopes[idxFiltered] = (float) ( (values[idx0] - values[idxNonZero]) / (samples[idx0] - samples[idxNonZero]) );
				}
				this.indexMap[idxFiltered] = idx0;
				idxFiltered++;
				idxNonZero = idx0;
			}
			else {
				this.values[idx0] = -1;
				// The copy made above holds dropped samples as negative numbers, so negating here
				// restores their positive position. `samples` itself keeps them negative.
				this.signedIndices[idx0] = - this.signedIndices[idx0];
			}
		}
	}
}
