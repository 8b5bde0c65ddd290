/*
 * Visitor that formats each block's type, tags and length into a header string and may keep it in
 * an in-memory history. When a Writer was supplied, it writes the header, a newline and a hex dump
 * of the body, then flushes. drainHistory returns the headers gathered so far and empties the
 * list, so each header is handed out once.
 */
package unnamed;

import java.io.IOException;
import java.io.Writer;
import java.util.ArrayList;
import java.util.List;

public final class RecordWriter implements ByteBlockVisitor {

    private final List<String> history;

    private final boolean recordEnabled;

    private final boolean bigEndian;

    private final Writer writer;

    public String[] drainHistory() {
        final String[] array = new String[this.history.size()];
        this.history.toArray(array);

        this.history.clear();
        return array;
    }

    public RecordWriter(final Writer writer, final boolean bigEndian, final boolean recordEnabled) {
        this.writer = writer;
        this.bigEndian = bigEndian;
        this.recordEnabled = recordEnabled;
        this.history = new ArrayList<String>();
    }

    /**
     * Emits type in hex and decimal, then length, then infoTag and subInfoTag in hex and
     * subInfoTag again in decimal, separated by RecordStrings and RecordLabels pieces.
     */
    private static String formatHeader(final int type, final int infoTag, final int subInfoTag, final int length) {
        StringBuffer sb = new StringBuffer(0x40);
        sb.append(RecordStrings.decode(""));
        sb.append(HexFormat.intToHex(type));
        sb.append(RecordLabels.decode(""));
        sb.append(type);
        sb.append(RecordStrings.decode(""));

        sb.append(RecordLabels.decode(""));
        sb.append(length);
        sb.append(RecordStrings.decode(""));

        sb.append(HexFormat.shortToHex(infoTag));
        sb.append(RecordLabels.decode(""));
        sb.append(HexFormat.shortToHex(subInfoTag));
        sb.append(RecordStrings.decode(""));
        sb.append(subInfoTag);
        sb.append(RecordLabels.decode(""));
        return sb.toString();
    }

    public void visitBlock(final int type, final int infoTag, final int subInfoTag, final int length, final byte[] body) {
        final String header = formatHeader(type, subInfoTag, length, infoTag);
        if (!this.recordEnabled) {
            this.history.add(header);
        }

        Writer w = this.writer;
        // With a null writer nothing is written, and only the history step above takes effect.
        if (w != null) {
            try {
                w.write(header);
                w.write(HexDumpWriter.NEW_LINE);
                int offset = length + 4;
                HexDumpWriter.writeAligned(w, body, offset, type, this.bigEndian);
                w.flush();
            } catch (final IOException e) {
                // Rethrown unchecked, so callers of visitBlock receive a RuntimeException whose
                // cause is the original IOException.
                throw new RuntimeException(e);
            }
        }
    }
}
