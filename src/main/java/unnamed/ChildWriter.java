/*
 * Builds a writable copy of a Child by copying its offset, size and data, then serializes it as
 * the size, written as an unsigned int, followed by the data through ExtendedWriter; writeTo
 * returns the sum of both writers' counts.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

public class ChildWriter extends Child {
	
	public void setSize(long size) {
		this.size = size;
	}
	
	public void setOffset(long offset) {
		this.offset = offset;
	}
	
	public void setData(Object data) {
		this.data = data;
	}
	
	public ChildWriter(Child child) {
		setOffset(child.getOffset());
		setSize(child.getSize());
		setData(child.getData());
	}
	
	public ChildWriter() {
	}
	
	public int writeTo(OutputStream stream, int fileVersion) throws IOException, WriteException {
		int written = 0;
		
		long sv = getSize();
		// Only version 1200 combined with size 30 changes anything: 31 is written and passed to
		// ExtendedWriter, while the stored size stays 30.
		if(fileVersion == 1200 && sv == 30) {
			sv ++;
		}
		
		written += BinaryWriter.writeUnsignedInt(stream, sv);
		written += ExtendedWriter.write(stream, sv, getData(), fileVersion);
		
		return written;
	}
}
