/*
 * Reads the column and row values, the flags, a FileHeader3 and a DataBlock, in that order, from
 * one record stream of a MetadataFileReader. The results are exposed through getters. A static
 * decodeString helper sits beside the parser.
 */
package unnamed;

import java.io.IOException;

public class StreamHeader {

    private final int rows;

    private final int columns;

    private final int flags;

    private final FileHeader3 header;

    private final DataBlock data;


    public DataBlock getData() {
        return data;
    }

    public int getRows() {
        return rows;
    }

    public int getFlags() {
        return flags;
    }

    public FileHeader3 getHeader() {
        return header;
    }

    public int getColumns() {
        return columns;
    }

    public StreamHeader(MetadataFileReader reader) throws IOException {
        RecordStream stream = reader.getStream(IIOUtil.j(""));
        columns = stream.readValue();
        rows = stream.readValue();
        flags = stream.readWord();
        stream.readWord(); // read and not used
        header = new FileHeader3(stream);
        // The header count picks the DataBlock's second argument: 20 when the count is 26625 and
        // 32 for any other count.
        if (header.getCount() == 26625) {
            data = new DataBlock(stream, 20);
        }
        else {
            data = new DataBlock(stream, 32);
        }
    }

    public static String decodeString(Object obj) {
        // xors the characters from the end with two alternating keys
        String s = (String) obj;
        int len = s.length();
        char[] chars = new char[len];
        int keyA = 5 << 4 ^ 3;
        int keyB = (3 ^ 5) << 3 ^ 2;

        // Walking down from the last index, keyA applies at len-1, len-3 and so on, so in a
        // 3-character string indices 2 and 0 use keyA and index 1 uses keyB.
        int j = len - 1;
        while (j >= 0) {
            chars[j] = (char) (s.charAt(j) ^ keyA);
            j--;
            if (j < 0)
                break;
            chars[j] = (char) (s.charAt(j) ^ keyB);
            j--;
        }
        return new String(chars);
    }

    
}
