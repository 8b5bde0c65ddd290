/*
 * Holds one image's directory fields as ints. The constructor turns the raw bytes into unsigned
 * values, and print writes them to standard output.
 */
package unnamed;

/**
 * One entry of an icon file's directory: the size, colours and place of one image.
 */
public class Header2 {

	public final int width;

	public final int height;

	public final int colorCount;

	public final int reserved;

	public final int planes;

	public final int bitDepth;

	public final int imageSize;

	public final int imageOffset;

	/**
	 * Width and height are unsigned bytes, where 0 stands for 256.
	 */
	public Header2(final byte width, final byte height, final byte colorCount, final byte reserved, final int planes,
				final int bitDepth, final int imageSize, final int imageOffset) {
		// A byte of 0 means 256, so width 0 gives 256, while -1 (0xFF) gives 255; the range is 1
		// to 256.
		this.width = (width & 0xff) == 0 ? 256 : width & 0xff;
		this.height = (height & 0xff) == 0 ? 256 : height & 0xff;
		// Colour count and reserved are unsigned too, but 0 stays 0 here, giving a range of 0 to
		// 255.
		this.colorCount = colorCount & 0xff;
		this.reserved = reserved & 0xff;
		// Planes, bit depth, image size and offset are stored as given, with no checks on their
		// range.
		this.planes = planes;
		this.bitDepth = bitDepth;
		this.imageSize = imageSize;
		this.imageOffset = imageOffset;
	}

	/**
	 * Prints a heading line, then each field in declaration order after a label, then a blank
	 * line. The labels alternate between Markup.decode and StringArrayReader.j.
	 */
	public void print() {
		System.out.println(Markup.decode(""));
		System.out.println(StringArrayReader.j("") + width);
		System.out.println(Markup.decode("") + height);
		System.out.println(StringArrayReader.j("") + colorCount);
		System.out.println(Markup.decode("") + reserved);
		System.out.println(StringArrayReader.j("") + planes);
		System.out.println(Markup.decode("") + bitDepth);
		System.out.println(StringArrayReader.j("") + imageSize);
		System.out.println(Markup.decode("") + imageOffset);
		System.out.println("");
	}
}
