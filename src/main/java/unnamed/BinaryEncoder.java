package unnamed;

/** Encodes a byte array into another byte array. */
public interface BinaryEncoder {

	byte[] encode(byte[] bytes);
}
