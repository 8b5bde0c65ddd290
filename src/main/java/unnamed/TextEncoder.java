package unnamed;

/** Encodes texts, and objects that are texts. */
public interface TextEncoder {

	String encodeString(String text) throws EncodingException;

	Object encodeObject(Object value) throws EncodingException;
}
