/*
 * Holds a fixed set of image header numbers, from size, depth and bits through offsets,
 * resolution, frame count and flags, set once in the constructor.
 */
package unnamed;

/**
 * Image header values.
 */
public class HeaderInfo {

	public final int width;

	public final int height;

	public final int depth;

	public final int channels;

	public final int bits;

	public final int xOffset;

	public final int yOffset;

	public final int xResolution;

	public final int yResolution;

	public final int frameCount;

	public final int flags;

	public HeaderInfo(
				final int width, final int height, final int depth, final int channels, final int bits,
				final int xOffset, final int yOffset, final int xResolution, final int yResolution,
				final int frameCount, int flags) {
		this.width = width;
		this.height = height;
		this.depth = depth;
		this.channels = channels;
		this.bits = bits;
		this.xOffset = xOffset;
		this.yOffset = yOffset;
		this.xResolution = xResolution;
		this.yResolution = yResolution;
		this.frameCount = frameCount;
		this.flags = flags;
	}

	/**
	 * Writes a heading line, then one labelled line per field in declaration order, then a blank
	 * line, all to standard output. The labels are taken alternately from two decoders.
	 */
	public void print() {
		System.out.println(Markup.decode(""));
		System.out.println(StringArrayReader.j("") + width);
		System.out.println(Markup.decode("") + height);
		System.out.println(StringArrayReader.j("") + depth);
		System.out.println(Markup.decode("") + channels);
		System.out.println(StringArrayReader.j("") + bits);
		System.out.println(Markup.decode("") + xOffset);
		System.out.println(StringArrayReader.j("") + yOffset);
		System.out.println(Markup.decode("") + xResolution);
		System.out.println(StringArrayReader.j("") + yResolution);
		System.out.println(Markup.decode("") + frameCount);
		System.out.println(StringArrayReader.j("") + flags);
		System.out.println("");
	}

}
