/*
 * Contract for storing bytes, then reading their length and single values by position.
 */
package unnamed;

public interface ByteStore {
	void store(byte[] data);
	int length();
	int read(int position);
}
