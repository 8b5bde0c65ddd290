/*
 * A binary record holding a sequence number, a kind, a name and a raw payload. The DataInput
 * constructor and write use the same order: sequence, kind, name, payload. serializedSize must
 * count exactly those bytes.
 */
package unnamed;

import solvazo.settings.RenderPreset;

public final class DataBlock extends BinaryRecord {
	private int sequence;
	private String name;
	private int kind;
	/**
	 * Starts empty so that serializedSize and toString work when no payload was read.
	 */
	private byte[] payload = new byte[0];
	public static long serialCounter = 0;
	public static long formatVersion = 1;

	public int getSequence() { return sequence; }
	public int getKind() { return kind; }
	public String getName() { return name; }

	public void setName(String newName) { this.name = newName; }
	public void setKind(int newKind) { this.kind = newKind; }

	public DataBlock(DataInput input) {

		this.sequence = input.readInt();
		this.kind = input.readInt();
		this.name = new Item2(input).getString();
		this.payload = input.readBytes();
	}

	public DataBlock() { }

	/**
	 * Reads only the payload, so sequence and kind stay 0 and the name stays null.
	 */
	public DataBlock(RecordStream stream, int size) throws java.io.IOException {
		this.payload = stream.readBytes(size);
	}

	@Override
	public int serializedSize() {
		// Two 4-byte ints. For example, a 10-byte payload gives 8 + the name's encoded length +
		// 10.
		int result = 4 + 4; // sequence + kind
		result += StringCodec.encodedLength(this.name);
		result += this.payload.length;
		return result;
	}

	@Override
	public void write(DataWriter output) {
		output.writeInt(this.sequence);
		output.writeInt(this.kind);
		new Item2(this.name).writeTo(output);
		output.write(this.payload);
	}

	@Override
	public String toString() {
		StringBuffer sb = new StringBuffer();
		sb.append(TaskPool.decodeString(""));
		sb.append(RenderPreset.unscramble((Object) "") + this.sequence);
		sb.append(TaskPool.decodeString("") + this.kind);
		sb.append(RenderPreset.unscramble((Object) "") + this.name);
		sb.append(TaskPool.decodeString("") + this.payload.length);
		sb.append(RenderPreset.unscramble((Object) ""));
		return sb.toString();
	}
}
