/*
 * Plain holder for a block's start coordinates, width and bytes, with public mutable fields.
 */
package unnamed;

/**
 * A block of raw data with its start position and width.
 */

public class RawBlock
{
	public int startX;
	public int startY;
	public int width;
	public byte[] data;

	public RawBlock() {
	}
	
	public RawBlock(int startX, int startY, int width, byte[] data) {
		this.startX = startX;
		this.startY = startY;
		this.width = width;
		this.data = data;
	}
	
	/**
	 * Lists startX, startY and width, then the byte count, or fixed text when data is null.
	 */
	public String toString() {
		return new StringBuffer().append(StringRegistry.decode("")).append(startX).append(TextTable.decode("")).append(startY).append(StringRegistry.decode("")).append(width).append(TextTable.decode("")).append((data!=null)?(new StringBuffer().append("").append(data.length).toString()):StringRegistry.decode("")).toString();
	}
}
