/*
 * Decodes one pixel per readPixel call from a row-padded buffer, choosing the layout by
 * context.tileIndexX. Depths 1 and 4 are packed palette indices taken high bits first. Depth 8 is
 * a byte index. Depths 16, 24 and 32 are direct colour, returned with alpha 255 in the top byte,
 * blue at bits 16-23 and red in the low byte. bytePos is the shared read offset. advanceRow must
 * run at each row end to keep bytePos aligned.
 */
package unnamed;

import java.io.IOException;

public class PixelReader extends ScanlineDecoder {
	private int bytePos = 0;
	private int bitBuffer;
	public int pixelCount;
	private int bitCount = 0;

	public PixelReader(TileParams params, byte[] palData, byte[] imgData) {
		super(params, palData, imgData);
		this.bitBuffer = 0;
		this.pixelCount = 0;
	}

	public void advanceRow() throws ValidationException, IOException {
		// Clearing bitCount drops any unread bits of a partly used byte. Padding then moves
		// bytePos to the next multiple of 4, for example from 13 to 16.
		bitCount = 0;
		
		// Skip the row padding up to a 4-byte boundary
		while (bytePos % 4 != 0) {
			scrambler.readByte(ClassDumper.decodeText((Object) ""), input, LittleEndianRandomAccessFile.j(""));
			bytePos++;
		}
	}

	public int readPixel() throws ValidationException, IOException {
		pixelCount++;

		int red = 0;
		int green = 0;
		int blue = 0;
		int alpha = 255;

		if (context.tileIndexX == 1 || context.tileIndexX == 4) {
			// A new byte is loaded only once the buffer is empty. For 1 or 4 bits, a leftover
			// count below the depth is never nonzero.
			if (bitCount < context.tileIndexX) {
				// need more data to read
				if (bitCount != 0) {
					throw new ValidationException(LittleEndianRandomAccessFile.j("") + bitCount + ClassDumper.decodeText((Object) "") + context.tileIndexX);
				}
				// first read
				bitCount += 8;
				bitBuffer = this.data[bytePos] & 0xFF;
				bytePos++;
			}
			
			int bitMask = (1 << context.tileIndexX) - 1;

			// Takes the top bits of the buffer. With depth 4 and byte 0xA7 the first index is 10,
			// the buffer shifts to 0x70, and the next index is 7.
			int paletteIndex = bitMask & bitBuffer >> (8 - context.tileIndexX);
			bitBuffer = bitBuffer << context.tileIndexX & 0xFF;
			bitCount -= context.tileIndexX;
			return colorAt(paletteIndex);

		} else if (context.tileIndexX == 8) {
			int paletteIndex = 0xFF & this.data[bytePos + 0];
			bytePos += 1;
			return colorAt(paletteIndex);
		} else if (context.tileIndexX == 16) {
			// bytePos still moves by 2 so row padding stays correct. Each 5-bit field is shifted
			// left 3, scaling 0..31 to 0..248.
			int value = scrambler.read2Bytes(LittleEndianRandomAccessFile.j(""), input, ClassDumper.decodeText((Object) ""));

			red = 0x1F & (value >> 0);
			green = 0x1F & (value >> 5);
			blue = 0x1F & (value >> 10);

			red <<= 3;
			green <<= 3;
			blue <<= 3;

			bytePos += 2;
			return alpha<<24 | blue<<16 | green<<8 | red<<0;
		} else if (context.tileIndexX == 24) {
			red = 0xFF & data[bytePos+0];
			green = 0xFF & data[bytePos+1];
			blue = 0xFF & data[bytePos+2];
			
			bytePos += 3;
			return alpha<<24 | blue<<16 | green<<8 | red<<0;
		} else if (context.tileIndexX == 32) {
			red = 0xFF & data[bytePos+0];
			green = 0xFF & data[bytePos+1];
			blue = 0xFF & data[bytePos+2];
			// The fourth byte is skipped, so alpha stays 255.
			bytePos += 4;
			return alpha<<24 | blue<<16 | green<<8 | red<<0;
		} else {
			throw new ValidationException(LittleEndianRandomAccessFile.j("") + context.tileIndexX);
		}
	}
}
