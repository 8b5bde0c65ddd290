/*
 * Hands its buffer size, size, type and atlas bytes straight to the Header constructor and adds no
 * behaviour of its own.
 */
package unnamed;

import java.io.IOException;

public class BinaryStream extends Header {
    public BinaryStream(int bufferSize, int size, int type, byte[] atlasData) throws IOException {
        super(bufferSize, size, type, atlasData);
    }
}
