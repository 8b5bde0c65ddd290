package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Parses fixed-size records from blocks of data.
 *
 */
public class RecordParser {


    private RecordParser() {
        // UTILITY
    }

    /**
     * Parses the 128-byte records contained in the given blocks.
     *
     * @param blocks the blocks of data
     * @return the parsed records, with {@code null} for unknown record types
     */
    public static List parseRecords(final BytesSupplier[] blocks) throws IOException {
        List records = new ArrayList();

        for (int i = 0; i < blocks.length; i++){
            BytesSupplier block = blocks[i];
            byte[] recordBytes = block.getBytes();

            int num = recordBytes.length / 128;
            int offset = 0;

            for (int nextPos = 0; nextPos < num; nextPos++) {
                Object record;
                // The record type is stored at byte 66 of each record
                int recordType = recordBytes[offset + 66];

                switch (recordType) {

                    case 1:
                        record =
                                new ContainerNode(records.size(), recordBytes, offset);
                        break;

                    case 2:
                        record =
                                new DataPacket(records.size(), recordBytes, offset);
                        break;

                    case 5:
                        record =
                                new DefaultRecord(records.size(), recordBytes, offset);
                        break;

                    default:
                        record = null;
                }

                records.add(record);
                offset += 128;
            }
        }

        return records;
    }

}
