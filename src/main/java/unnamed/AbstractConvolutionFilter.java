/*
 * Convolves a float signal with a kernel supplied by a subclass, placing source samples two output
 * positions apart, so n samples and a k-tap kernel yield 2n + k - 2 outputs. convolve and
 * convolveWithDefault differ only in whether they fetch getKernel or getDefaultKernel before
 * calling the shared private routine. Subclasses also supply the image-level apply operations.
 */
package unnamed;

/**
 * This is an abstract Convolution filter capable of convolving a float array
 * with a kernel.
 * 
 */

public abstract class AbstractConvolutionFilter implements Limits {
	private static final String[][] stringTable = new String[][] { { AttributeLabel.decode(""),
			com.drew.imaging.jpeg.nUl.j(""), AttributeLabel.decode(""), null } };

	public static final char FLAG = 'F';

	/**
	 * Convolves the source with the default kernel.
	 */
	public float[] convolveWithDefault(float[] source, float[] dest) {
		return convolveKernel(source, getDefaultKernel(), dest);
	}

	/**
	 * @return Returns the string table.
	 */
	public static String[][] getStringTable() {
		return AbstractConvolutionFilter.stringTable;
	}

	/**
	 * A caller-supplied dest must hold at least 2 * source.length + kernel.length - 2 values. With
	 * a null source the kernel comes back reversed: kernel {a, b, c} gives dest {c, b, a}.
	 */
	private static float[] convolveKernel(float[] source, float[] kernel,
			float[] dest) {
		// create dummy buffer, just one element of value '1'
		if (source == null) {
			source = new float[1];
			source[0] = 1;
		}

		if (dest == null)
			dest = new float[source.length * 2 + kernel.length - 2];

		// convolve
		final int outLength = source.length * 2 + kernel.length - 2;
		for (int out = 0; out < outLength; out++) {
			float sum = 0.0f;

			int lowerKernelLimit;
			if ((lowerKernelLimit = (out - kernel.length + 2) / 2) < 0)
				lowerKernelLimit = 0;

			int upperKernelLimit;
			if ((upperKernelLimit = out / 2 + 1) > source.length)
				upperKernelLimit = source.length;

			// k steps by two as in advances: for source length 2 and kernel length 3, output 2 is
			// source[0]*kernel[0] + source[1]*kernel[2].
			for (int in = lowerKernelLimit,
					k = 2 * lowerKernelLimit - out + kernel.length - 1; in < upperKernelLimit; in++, k += 2)
				sum += source[in] * kernel[k];

			dest[out] = sum;
		}

		return dest;
	}

	public abstract float[] getKernel();

	public abstract int getLength2();

	public abstract void applyDefault(Object pixels, int width, int height,
			int offset, Object dst, int dstOffset, int dstStride,
			Object work, int workOffset, int workStride);

	public abstract float[] getDefaultKernel();

	public abstract void apply(Object pixels,
			int width, int height, int offset, Object dst, int dstOffset,
			int dstStride, Object work, int workOffset, int workStride);

	public float[] convolve(float[] source, float[] dest) {
		return convolveKernel(source, getKernel(), dest);
	}

}
