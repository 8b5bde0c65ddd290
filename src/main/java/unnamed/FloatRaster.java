package unnamed;

/**
 * A Raster supporting float samples.
 *
 */
public class FloatRaster extends SampleType {
	/** The samples. */
	public float[] samples;

	/** Constructs a FloatRaster object. */
	public FloatRaster() {
	}

	/**
	 * Constructs a FloatRaster with the given specifications. The samples array is
	 * created.
	 */
	public FloatRaster(int xStart, int yStart, int width, int height) {
		this.xStart = xStart;
		this.yStart = yStart;
		this.width = width;
		this.height = height;
		min = 0;
		max = width;
		samples = new float[width * height];
	}

	/**
	 * Constructs a FloatRaster that is a copy.
	 * 
	 * @param raster A FloatRaster to use to initialize this FloatRaster.
	 */
	public FloatRaster(FloatRaster raster) {
		this.xStart = raster.xStart;
		this.yStart = raster.yStart;
		this.width = raster.width;
		this.height = raster.height;
		min = 0;
		max = width;
		samples = new float[width * height];

		for (int y = 0; y < height; y++) {
			System.arraycopy(raster.samples, y * raster.max, samples, y * max, width);
		}
	}

	/**
	 * Get the data array.
	 * 
	 * @return The object containing the data array.
	 * 
	 * @see #setData(Object)
	 */
	public final Object getData() {
		return samples;
	}

	/**
	 * Set the data array.
	 * 
	 * @param data Object containing the data array.
	 * 
	 * @see #getData
	 */
	public final void setData(Object data) {
		samples = (float[]) data;
	}

	/** Get the type of data contained in this Raster */
	public final int getType() {
		return 4;
	}

	public final float[] getSamples() {
		return samples;
	}

	public final void setSamples(float[] samples) {
		this.samples = samples;
	}

	/**
	 * Overrides the toString() method of Object.
	 * 
	 * @return a string representation of this object.
	 */
	public String toString() {
		String temp = super.toString();

		if (samples != null) {
			temp = temp + CompositeImageMaker.decryptString((Object) "") + samples.length
					+ NullOutputStream.j("");
		}

		return temp;
	}
}
