/*
 * Checks that a CompressedBlock written with an all-zero UUID and a 20-byte payload reads back the
 * same payload.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;

import org.junit.jupiter.api.Test;

class CompressedBlockTest {

    @Test
    void aWrittenBlockReadsBackItsPayload() {
        CompressedBlock block = new CompressedBlock();
        block.setUuid(new byte[16]);
        block.setPayload(new byte[] { 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20 });
        // The array is sized by getLength, so writeTo gets exactly the room the block reports for
        // itself from offset 0.
        byte[] bytes = new byte[block.getLength()];
        // writeTo takes a listener, here one that does nothing; readFrom below is given null in
        // its place.
        block.writeTo(0, bytes, new SerializationListener() {
            public void beforeWrite(int offset, short recordId, BinaryRecord record) {
            }

            public void afterWrite(int offset, short recordId, int size, BinaryRecord record) {
            }
        });
        CompressedBlock read = new CompressedBlock();
        read.readFrom(bytes, 0, null);
        assertArrayEquals(block.getPayload(), read.getPayload());
    }
}
