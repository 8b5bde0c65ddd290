/*
 * Reads a run of six-byte records, each a short of flags then an int index, from a DataInput.
 */
package unnamed;

public final class RefRecord
{
	public static final int RECORD_SIZE = 6;
	public final int refIndex;
	public final short flags;

	public static RefRecord[] readRecords(DataInput dataInput)
	{
		// The last two bytes are left unread; for example, 20 remaining bytes give (20 - 2) / 6 =
		// 3 records.
		int length = (dataInput.remaining() - 2) / RECORD_SIZE; 
		RefRecord[] records = new RefRecord[length];
		for (int i = 0; i < length; i++)
		{
			records[i] = new RefRecord(dataInput);
		}
		return records;
	}
	
	private RefRecord(DataInput dataInput)
	{
		// Flags are read before refIndex, so this order must match the byte layout.
		this.flags = dataInput.readShort();
		this.refIndex = dataInput.readInt();
	}
}
