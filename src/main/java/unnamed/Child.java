/*
 * Holds one property of a property set section as id, variant type and value, either given
 * directly or read from bytes. Reading depends on the id: id 0 parses a dictionary of id-to-name
 * pairs, and any other id reads a 32-bit type and hands the rest of the bytes to
 * ExtendedWriter.read. Equality and hashing compare byte-array values by content, so two
 * properties read from the same bytes match.
 */
package unnamed;

import java.io.UnsupportedEncodingException;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One property of a property set section: its id, its variant type and its value.
 * The id 0 holds the section's dictionary (a map of ids to names).
 */
public class Child {
	/** the property's id */
	protected long offset;
	/** the property's variant type */
	protected long size;
	/** the property's value */
	protected Object data;

	public Child() {
	}

	public Child(long id, long type, Object value) {
		this.offset = id;
		this.size = type;
		this.data = value;
	}

	/** Reads the property of the given id from <code>length</code> bytes at <code>offset</code>. */
	public Child(long id, byte[] src, long offset, int length, int codepage) throws UnsupportedEncodingException {
		this.offset = id;
		int pos = (int) offset;
		// The dictionary has no type field, so size stays 0 and the value is the map.
		if (id == 0) {
			this.data = readDictionary(src, pos, codepage);
			return;
		}
		this.size = ByteReader2.readUInt32(src, pos);
		// The value starts after the 4-byte type, so 4 is taken off the length as well.
		this.data = ExtendedWriter.read(src, pos + 4, length - 4, this.size, codepage);
	}

	private static Map<Long, String> readDictionary(byte[] src, int pos, int codepage) throws UnsupportedEncodingException {
		int count = (int) ByteReader2.readUInt32(src, pos);
		pos += 4;
		Map<Long, String> names = new LinkedHashMap<Long, String>();
		// Stops after count entries or when an 8-byte id-and-length header no longer fits, so an
		// oversized count cannot read past the array.
		for (int i = 0; i < count && pos + 8 <= src.length; i++) {
			long id = ByteReader2.readUInt32(src, pos);
			int chars = (int) ByteReader2.readUInt32(src, pos + 4);
			pos += 8;
			// For the Unicode code page the length counts two-byte characters, so 5 characters
			// take 10 bytes.
			int bytes = codepage == ExtendedWriter.CP_UNICODE ? chars * 2 : chars;
			bytes = Math.min(bytes, src.length - pos);
			names.put(id, ExtendedWriter.decodeText(src, pos, bytes, codepage));
			pos += bytes;
			if (codepage == ExtendedWriter.CP_UNICODE) {
				// Unicode names are padded to a 4-byte boundary: 10 bytes skip 2 more, 12 bytes
				// skip none.
				pos += (4 - bytes % 4) % 4;
			}
		}
		return names;
	}

	public long getKey() {
		return offset;
	}

	public long getOffset() {
		return offset;
	}

	public long getPayload() {
		return size;
	}

	public long getSize() {
		return size;
	}

	public Object getValue() {
		return data;
	}

	public Object getData() {
		return data;
	}

	public boolean equals(Object o) {
		if (!(o instanceof Child)) {
			return false;
		}
		Child c = (Child) o;
		if (c.offset != offset || c.size != size) {
			return false;
		}
		// Arrays are compared by content, since their own equals compares only identity; hashCode
		// uses Arrays.hashCode to match.
		if (data instanceof byte[] && c.data instanceof byte[]) {
			return Arrays.equals((byte[]) data, (byte[]) c.data);
		}
		return data == null ? c.data == null : data.equals(c.data);
	}

	public int hashCode() {
		int h = (int) (offset ^ (offset >>> 32)) * 31 + (int) size;
		return data instanceof byte[] ? h * 31 + Arrays.hashCode((byte[]) data) : h * 31 + (data == null ? 0 : data.hashCode());
	}

	public String toString() {
		return getClass().getName() + '[' + offset + ',' + size + ',' + data + ']';
	}
}
