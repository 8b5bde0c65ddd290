package unnamed;

/**
 * Record of two ints, read and written in the same order.
 */
public final class TwoIntRecord {
	public void write(DataWriter output) {
		output.writeInt(this.first);
		output.writeInt(this.second);
	}
	
	private int first;
	private int second;
	public static final int RECORD_SIZE = 4;
	
	public TwoIntRecord(DataReader params) {
		this.first = params.readInt();
		this.second = params.readInt();
	}
}
