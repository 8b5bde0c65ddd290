/*
 * Holds a mode code and five integers and renders them as text. toString picks a label for modes 0
 * to 4, then appends the five values in order with separators between them.
 */
package unnamed;

public class ChannelLayout implements StatusCodes {
	public int mode;
	public int first;
	public int second;
	public int third;
	public int fourth;
	public int extra;
	/**
	 * No validation is done here, so a bad mode fails only when toString is called.
	 */
	public ChannelLayout(int mode, int first, int second, int third, int fourth, int extra) {
		this.mode = mode;
		this.first = first;
		this.second = second;
		this.third = third;
		this.fourth = fourth;
		this.extra = extra;
	}
	public String toString() {
		String text = ChainedHandler.decodeObject((Object) "");
		switch (mode) {
			case 0:
				text += (Reflector.xorDecode(""));
			break;
			case 1:
				text += (ChainedHandler.decodeObject((Object) ""));
			break;
			case 2:
				text += (Reflector.xorDecode(""));
			break;
			case 3:
				text += (ChainedHandler.decodeObject((Object) ""));
			break;
			case 4:
				text += (Reflector.xorDecode(""));
			break;
			default:
				// Any mode outside 0 to 4 throws an Error, which a catch of Exception will not
				// intercept.
				throw new Error(ChainedHandler.decodeObject((Object) ""));
		}
		text += (Reflector.xorDecode(""));
		text += (first + "");
		text += (second + ChainedHandler.decodeObject((Object) ""));
		text += (Reflector.xorDecode(""));
		text += (third + "");
		text += (fourth + ChainedHandler.decodeObject((Object) ""));
		text += (Reflector.xorDecode(""));
		text += (extra + "");
		return text;
	}
}
