package unnamed;

/**
 * Little-endian input with the reads of flag bytes and two-byte indexes.
 */
public interface DataReader extends BitDecoder {

    default int readFlags() {
        return readUByte();
    }

    default int readIndex() {
        return readUShort();
    }
}
