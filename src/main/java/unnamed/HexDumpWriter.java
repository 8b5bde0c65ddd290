package unnamed;

import java.io.IOException;
import java.io.Writer;

/**
 * Writes hex dumps of records, sixteen bytes to a line, the lines aligned on the stream's offsets.
 */
public final class HexDumpWriter {

    public static final String NEW_LINE = System.lineSeparator();

    private static final int COLUMNS = 16;

    private HexDumpWriter() {
    }

    /**
     * Writes the first {@code dumpLength} bytes of the data, which stood at {@code globalOffset} of the stream.
     *
     * @param zeroAlign whether the addresses count from the start of the data rather than the stream
     */
    public static void writeAligned(Writer w, byte[] data, int dumpLength, int globalOffset, boolean zeroAlign)
            throws IOException {
        int start = zeroAlign ? 0 : globalOffset;
        int end = start + dumpLength;
        int lineStart = start - start % COLUMNS;
        while (lineStart < end) {
            StringBuilder hex = new StringBuilder();
            StringBuilder text = new StringBuilder();
            for (int k = 0; k < COLUMNS; k++) {
                int pos = lineStart + k;
                if (pos < start || pos >= end) {
                    hex.append("   ");
                    text.append(' ');
                } else {
                    int b = data[pos - start] & 0xFF;
                    hex.append(' ').append(HexFormat.byteToHex(b));
                    text.append(b >= 32 && b < 127 ? (char) b : '.');
                }
            }
            w.write(HexFormat.intToHex(lineStart));
            w.write(hex.toString());
            w.write("  ");
            w.write(text.toString());
            w.write(NEW_LINE);
            lineStart += COLUMNS;
        }
    }
}
