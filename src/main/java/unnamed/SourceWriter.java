/*
 * Serialises a Source by building every section body in memory first, so the header can give each
 * section's absolute offset before the bodies follow. write drives the process. writeSection sorts
 * a copy of the entries and lays out the id/offset table and the padded values. It hands id 0 to
 * writeDictionary as a map of names.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * Writes a property set as a stream: the header, the list of sections, then each section
 * with its table of property ids and offsets and its values, each value padded to 4 bytes.
 */
public class SourceWriter {
	private final Source source;

	public SourceWriter(Source source) {
		this.source = source;
	}

	public void write(OutputStream out) throws IOException, WriteException {
		List<EntryTable2> sections = source.getSections();
		// The bodies come first because their lengths decide the offsets written in the section
		// list.
		byte[][] bodies = new byte[sections.size()][];
		for (int i = 0; i < bodies.length; i++) {
			bodies[i] = writeSection(sections.get(i));
		}
		BinaryWriter.writeUnsignedShort(out, source.getByteOrder());
		BinaryWriter.writeUnsignedShort(out, source.getFormat());
		BinaryWriter.writeInt(out, source.getOsVersion());
		BinaryWriter.writeGuid(out, source.getClassID());
		BinaryWriter.writeInt(out, bodies.length);
		// The first section starts after the fixed header and one 20-byte entry per section (a
		// 16-byte GUID and a 4-byte offset). With two sections it starts at HEADER_SIZE + 40.
		long offset = Source.HEADER_SIZE + 20L * bodies.length;
		for (int i = 0; i < bodies.length; i++) {
			BinaryWriter.writeGuid(out, sections.get(i).getHeader());
			BinaryWriter.writeUnsignedInt(out, offset);
			offset += bodies[i].length;
		}
		for (byte[] body : bodies) {
			out.write(body);
		}
	}

	private static byte[] writeSection(EntryTable2 section) throws IOException, WriteException {
		Child[] children = section.getEntries().clone();
		Arrays.sort(children, new ContextComparator(null));
		int codepage = section.getVersion();
		// The table holds a 4-byte size, a 4-byte count and an 8-byte id/offset pair per entry.
		// With 3 entries the first value starts at byte 32 of the section.
		int tableSize = 8 + 8 * children.length;
		ByteArrayOutputStream values = new ByteArrayOutputStream();
		long[] offsets = new long[children.length];
		for (int i = 0; i < children.length; i++) {
			offsets[i] = tableSize + values.size();
			// Id 0 is the dictionary, and its value must be a Map or the cast fails.
			if (children[i].getKey() == 0) {
				writeDictionary(values, (Map<?, ?>) children[i].getValue(), codepage);
			}
			else {
				new ChildWriter(children[i]).writeTo(values, codepage);
			}
			pad(values);
		}
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// The size covers the whole section: the table plus all padded values.
		BinaryWriter.writeUnsignedInt(out, tableSize + values.size());
		BinaryWriter.writeInt(out, children.length);
		for (int i = 0; i < children.length; i++) {
			BinaryWriter.writeUnsignedInt(out, children[i].getKey());
			BinaryWriter.writeUnsignedInt(out, offsets[i]);
		}
		values.writeTo(out);
		return out.toByteArray();
	}

	private static void writeDictionary(ByteArrayOutputStream out, Map<?, ?> names, int codepage) throws IOException {
		BinaryWriter.writeInt(out, names.size());
		for (Map.Entry<?, ?> e : names.entrySet()) {
			// Each name gets a trailing NUL before encoding. For CP_UNICODE the length is counted
			// in characters, otherwise in bytes, and only Unicode names are padded.
			String name = e.getValue() + "\0";
			byte[] b = ExtendedWriter.encodeText(name, codepage);
			BinaryWriter.writeUnsignedInt(out, ((Number) e.getKey()).longValue());
			BinaryWriter.writeInt(out, codepage == ExtendedWriter.CP_UNICODE ? name.length() : b.length);
			out.write(b);
			if (codepage == ExtendedWriter.CP_UNICODE) {
				pad(out);
			}
		}
	}

	/**
	 * Adds zeros up to the next multiple of 4, so 13 bytes become 16 and 16 stays 16.
	 */
	private static void pad(ByteArrayOutputStream out) {
		while (out.size() % 4 != 0) {
			out.write(0);
		}
	}
}
