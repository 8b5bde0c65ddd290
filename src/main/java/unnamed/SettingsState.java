/*
 * Plain record of public counters, offsets and flags on top of RawBlock. toString writes the
 * inherited startX, startY and width, then the class's own fields in a fixed order with
 * separators. When values is not null it appends every array element, bounded by values.length
 * rather than valueCount.
 */
package unnamed;

public class SettingsState extends RawBlock {
	public int lineCount;
	public int itemIndex;
	public int dataLength;
	public int groupSize;
	public int firstOffset;
	public int headerSize;
	public int channelCount;
	public boolean enabled;
	public int[] values;
	public int valueCount;

	public String toString() {
		String str = FieldTextDecoder.j((Object)"") + this.startX + "" + this.startY
				+ de.schlichtherle.xml.nul.j("") + this.width + FieldTextDecoder.j((Object)"")
				+ this.valueCount + de.schlichtherle.xml.nul.j("") + this.headerSize
				+ FieldTextDecoder.j((Object)"") + this.itemIndex + de.schlichtherle.xml.nul.j("")
				+ FieldTextDecoder.j((Object)"") + this.enabled + de.schlichtherle.xml.nul.j("")
				+ this.lineCount + FieldTextDecoder.j((Object)"") + this.groupSize
				+ de.schlichtherle.xml.nul.j("") + this.firstOffset + FieldTextDecoder.j((Object)"")
				+ this.dataLength + de.schlichtherle.xml.nul.j("") + this.channelCount;
		// Without values, the text ends after channelCount.
		if(this.values != null) {
			str = str + FieldTextDecoder.j((Object)"");
			for(int i = 0; i < this.values.length; ++i) {
				str = str + de.schlichtherle.xml.nul.j("") + this.values[i];
			}
			str = str + FieldTextDecoder.j((Object)"");
		}
		return str;
	}
}
