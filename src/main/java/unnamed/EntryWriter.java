/*
 * Writes an image as a directory followed by a sequence of entries, each followed by the zero
 * padding paddingFor asks for. writeImage gathers the entries through the directory and gives each
 * its byte offset before the directory is flushed, then writes the header and the entries in the
 * same order, so the recorded offsets and the written layout follow the same sizes and padding.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.util.List;

public class EntryWriter extends ImageWriterBase {
	public void writeImage(OutputStream out, ImageModel image) throws IOException, WrappedException {
		// Write directory
		PacketWriter dirW = buildDirectory(image);
		List entries = image.collectEntries(dirW);
		computeOffsets(entries);
		dirW.flush(byteOrder);
		EndianDataWriter ordered = new EndianDataWriter(out, byteOrder);
		writeEntries(ordered, entries);
	}

	private void computeOffsets(List entries) throws IOException, WrappedException {
		// The first entry starts at offset 8, and each later one starts after the previous entry's
		// size plus its padding; sizes 5 then 3 put the second entry at 8 + 5 + paddingFor(5).
		int offset = 8;
		for (int i = 0; i < entries.size(); i++) {
			BaseValue iv = (BaseValue) entries.get(i);
			iv.setOffset(offset);
			int entrySize = iv.size();
			offset += entrySize;
			int padding = paddingFor(entrySize);
			offset += padding;
		}
	}

	public EntryWriter(int byteOrder) {
		super(byteOrder);
	}

	public EntryWriter() {
	}

	private void writeEntries(EndianDataWriter out, List entries) throws IOException, WrappedException {
		// Write header
		writeHeader(out);
		// for each entry
		// write data
		for (int i = 0; i < entries.size(); i++) {
			BaseValue iv = (BaseValue) entries.get(i);
			iv.writeTo(out);
			int entrySize = iv.size();
			// This must be the same padding that computeOffsets counted, or the offsets set
			// earlier would no longer match where the entries land.
			int padding = paddingFor(entrySize);
			for (int j = 0; j < padding; j++) {
				out.write(0);
			}
		}
	}
}
