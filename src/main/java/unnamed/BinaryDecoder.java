package unnamed;

/** Decodes a byte array into another byte array. */
public interface BinaryDecoder {

	byte[] decode(byte[] bytes) throws DecodeException;
}
