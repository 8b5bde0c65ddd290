/*
 * Maps a packed 32-bit colour to one of two colours by thresholding a single channel: values at or
 * below threshold give lowColor, higher values give highColor.
 */
package unnamed;

public class ColorChannelMapper {
	public final ScoredItem2 lowColor;
	public final ScoredItem2 highColor;
	public final int channel;
	public final int threshold;
	
	private final MedianCutQuantizer quantizer;
	
	public ColorChannelMapper(MedianCutQuantizer quantizer, ScoredItem2 low, ScoredItem2 high, int channel, int thres) {
		this.quantizer = quantizer;
		lowColor = low;
		highColor = high;
		this.channel = channel;
		threshold = thres;
	}

	public ScoredItem2 select(int rgba) {
		int c = 0;
		// Channel 0 is the top byte and 3 the lowest: for 0x11223344, channel 1 reads 0x22. Any
		// other channel number throws an Error.
		switch(channel) {
			case 0: c = (rgba >> 24 & 0xff); break;
			case 1: c = (rgba >> 16 & 0xff); break;
			case 2: c = (rgba >> 8 & 0xff); break;
			case 3: c = (rgba >> 0 & 0xff); break;
			default:
				throw new Error(StringConcat.decode(""));
		}
		if(c <= threshold)
			return lowColor;
		else
			return highColor;
	}

}
