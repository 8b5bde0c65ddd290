/*
 * Maps a packed RGB colour to the index of the ColorBox that covers it, through a lookup table
 * built once in the constructor. Each box fills every cell between its lower and upper corners.
 * readAt keeps the top bitsPerChannel bits of each channel as the table index, and lookup turns a
 * box index back into that box's rgb.
 */
package unnamed;

import java.util.ArrayList;

public class BoxLookupTable extends AbstractCodec
{

	private final int bitsPerChannel;
	private final ArrayList boxes;
	private final ColorBox[] table;

	public int readAt(int rgb) throws WrappedException
	{
		// With bitsPerChannel 5, mask is 31. Red bits 19–23 shift right 9 to table bits 10–14,
		// green bits 11–15 shift right 6 to bits 5–9, and blue bits 3–7 shift right 3 to bits 0–4.
		int mask = (1 << this.bitsPerChannel) - 1;
		// top bits of each channel, already in place for the table index
		int red = rgb >> 24 - 3 * this.bitsPerChannel & mask << (this.bitsPerChannel << 1);
		int green = rgb >> 16 - 2 * this.bitsPerChannel & mask << this.bitsPerChannel;
		int blue = rgb >> 8 - this.bitsPerChannel & mask;
		int index = red | green | blue;
		// A cell that no box covered is null, so reading it throws NullPointerException.
		return this.table[index].index;
	}

	public int lookup(int index)
	{
		ColorBox box = (ColorBox)this.boxes.get(index);
		return box.rgb;
	}

	public void reset()
	{
	}

	public BoxLookupTable(ArrayList boxes, int bits)
	{
		this.boxes = boxes;
		this.bitsPerChannel = bits;
		// There is one cell for each quantized colour, so 5 bits per channel gives 2^15 = 32768
		// cells.
		this.table = new ColorBox[1 << bits * 3];

		for (int i = 0; i < boxes.size(); ++i)
		{
			ColorBox box = (ColorBox)boxes.get(i);
			// Each box's index is set to its list position, so the value readAt returns can be
			// given straight to lookup. Where boxes overlap, the later box overwrites the cell.
			box.setIndex(i);

			for (int r = box.lower[0]; r <= box.upper[0]; ++r)
				for (int g = box.lower[1]; g <= box.upper[1]; ++g)
					for (int b = box.lower[2]; b <= box.upper[2]; ++b)
					{
						int index = r << bits * 2 | g << bits * 1 | b << bits * 0;
						this.table[index] = box;
					}
		}
	}

	public int size()
	{
		return this.boxes.size();
	}
}
