package unnamed;

/**
 * This class implements the forward and inverse reversible 5/3 tap wavelet transform.
 */
public class Wavelet53Filter extends AbstractLiftingFilter {
	private static final float[] analysisKernel = new float[] {
		-0.125F, -0.250F, 0.75F
	   ,-0.250F, -0.125F};
	private static final float[] synthesisKernel = new float[] {0.5F, 1F, 0.5F};

	public int getLength2() {
		return 1;
	}

	public String toString() {
		return "";
	}

	public int getColumns() {
		return 2;
	}

	public int getBits() {
		return 2;
	}

	public float[] getDefaultKernel() {
		return analysisKernel;
	}

	public int getLength() {
		return 2;
	}

	public boolean equals(Object obj) {
		return obj == this || obj instanceof Wavelet53Filter;
	}

	public int getRows() {
		return 0;
	}

	public void synthesize(int[] source, int sourceOffset, int sourceLength,
			final int sourceSpan, int[] intermediate, int intermediateOffset,
			final int intermediateSpan, int[] intermediateTemp,
			int intermediateTempOffset, final int intermediateTempSpan) {
		int doubleStep = 2 * sourceSpan, sourceIntermediateIndex = sourceOffset
				+ sourceSpan, intermediateIndex = intermediateOffset;
		final int tempStart = intermediateTempOffset;
		for (int i = 1; i < sourceLength - 1; i += 2) {
			// Update odd sample values (high-pass)
			intermediateTemp[intermediateTempOffset] = source[sourceIntermediateIndex]
					- ((source[sourceIntermediateIndex - sourceSpan] + source[sourceIntermediateIndex
							+ sourceSpan]) >> 1);

			sourceIntermediateIndex += doubleStep;
			intermediateTempOffset += intermediateTempSpan;
		}
		// If there's an even length, the last sample is also processed because
		// of the symmetric extension
		// (the same value as the last but one is used).
		if (sourceLength % 2 == 0) {
			intermediateTemp[intermediateTempOffset] = source[sourceIntermediateIndex]
					- (source[sourceIntermediateIndex - sourceSpan] << 1 >> 1);
		}

		sourceIntermediateIndex = sourceOffset;
		intermediateIndex = intermediateOffset;
		intermediateTempOffset = tempStart;
		// symmetric extension at the start
		if (sourceLength > 1) {
			intermediate[intermediateIndex] = source[sourceIntermediateIndex]
					+ ((intermediateTemp[intermediateTempOffset] + 1) >> 1);
		} else {
			intermediate[intermediateIndex] = source[sourceIntermediateIndex];
		}

		sourceIntermediateIndex += doubleStep;
		intermediateIndex += intermediateSpan;
		intermediateTempOffset += intermediateTempSpan;
		for (int i = 2; i < sourceLength - 1; i += 2) {
			intermediate[intermediateIndex] = source[sourceIntermediateIndex]
					+ ((intermediateTemp[intermediateTempOffset - intermediateTempSpan]
							+ intermediateTemp[intermediateTempOffset] + 2) >> 2);

			sourceIntermediateIndex += doubleStep;
			intermediateIndex += intermediateSpan;
			intermediateTempOffset += intermediateTempSpan;
		}
		// If there's an odd length, the last sample is also processed because
		// of the symmetric extension
		if (sourceLength % 2 == 1 && sourceLength > 2) {
			intermediate[intermediateIndex] = source[sourceIntermediateIndex]
					+ ((intermediateTemp[intermediateTempOffset
							- intermediateTempSpan] << 1) + 2 >> 2);
		}
	}

	public boolean matches(int sourceLength, int sourceOffset, int decompLevel) {
		if (decompLevel % 2 == 0)
			return sourceLength >= 2 && sourceOffset >= 1;
		return sourceLength >= 2 && sourceOffset >= 2;
	}

	public int getMode() {
		return 1;
	}

	public int getGain() {
		return 1;
	}

	public int getOffset() {
		return 2;
	}

	public boolean isValid() {
		return true;
	}

	public int getCapacity() {
		return 1;
	}

	public int getExtent() {
		return 1;
	}

	public void analyze(int[] source, int sourceOffset, int sourceLength,
			final int sourceSpan, int[] intermediate, int intermediateOffset,
			final int intermediateSpan, int[] intermediateTemp,
			int intermediateTempOffset, final int intermediateTempSpan) {
		int doubleStep = 2 * sourceSpan, intermediateIndex = intermediateOffset, sourceIndex = sourceOffset;
		final int tempStart = intermediateTempOffset;

		// High-pass (odd) filtering
		// Symmetric extension
		if (sourceLength > 1) {
			intermediateTemp[intermediateTempOffset] = source[sourceIndex]
					- source[sourceIndex + sourceSpan];
		} else {
			intermediateTemp[intermediateTempOffset] = source[sourceIndex] << 1;
		}

		sourceIndex += doubleStep;
		intermediateTempOffset += intermediateTempSpan;
		// Interior
		if (sourceLength > 3) {
			for (int i = 2; i < sourceLength - 1; i += 2) {
				intermediateTemp[intermediateTempOffset] = source[sourceIndex]
						- ((source[sourceIndex - sourceSpan] + source[sourceIndex
								+ sourceSpan]) >> 1);
				sourceIndex += doubleStep;
				intermediateTempOffset += intermediateTempSpan;
			}
		}

		// If there's an odd length, the last sample is also processed because
		// of the symmetric extension
		// (the same value as the last but one is used).
		if (sourceLength % 2 == 1 && sourceLength > 1) {
			intermediateTemp[intermediateTempOffset] = source[sourceIndex]
					- source[sourceIndex - sourceSpan];
		}

		// Low-pass (even) filtering
		sourceIndex = sourceOffset + sourceSpan;
		intermediateTempOffset = tempStart;
		for (int i = 1; i < sourceLength - 1; i += 2) {
			intermediate[intermediateIndex] = source[sourceIndex]
					+ ((intermediateTemp[intermediateTempOffset]
							+ intermediateTemp[intermediateTempOffset
									+ intermediateTempSpan] + 2) >> 2);
			sourceIndex += doubleStep;
			intermediateIndex += intermediateSpan;
			intermediateTempOffset += intermediateTempSpan;
		}

		// If there's an even length, the last sample is also processed because
		// of the symmetric extension
		if (sourceLength > 1 && sourceLength % 2 == 0) {
			intermediate[intermediateIndex] = source[sourceIndex]
					+ ((intermediateTemp[intermediateTempOffset] << 1) + 2 >> 2);
		}
	}

	public float[] getKernel() {
		return synthesisKernel;
	}
}
