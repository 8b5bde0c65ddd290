package unnamed;

import java.io.UnsupportedEncodingException;

public class TextCodec extends EncodedWordCodec implements Resolver, TextEncoder {

	private final String value;

	public Object decodeObject(Object obj) throws DecoderException
	{
		if (obj == null)
		{
			return null;
		}
		else if (obj instanceof String)
		{
			return resolve((String)obj);
		}
		else
		{
			throw new DecoderException(
				CodecText.decode("") +
				obj.getClass().getName() +
				com.drew.imaging.pcx.Con.j(""));
		}
	}

	/**
	 * Returns the charset name used by {@link #resolve(String)}.
	 *
	 * @return the charset name
	 */
	public String getValue() {
		return value;
	}

	public String decodeWithCharset( String str, String sourceCharset) throws DecoderException
	{
		if (str == null)
		{
			return null;
		}
		try
		{
			return decodeText( str, sourceCharset );
		}
		catch (UnsupportedEncodingException e)
		{
			throw new DecoderException(e.getMessage(), e);
		}
	}

	/**
	 * Default constructor.
	 */
	public TextCodec() {
		this("");
	}

	public TextCodec(String value)
	{
		this.value = value;
	}

	public String encodeString(String str)
		throws EncodingException
	{
		if (str == null) return null;

		try
		{
			return encodeText( str );
		}
		catch (UnsupportedEncodingException e)
		{
			throw new EncodingException(e.getMessage(), e);
		}
	}

	@Override
	public String getCharsetName() {
		return com.drew.imaging.pcx.Con.j("");
	}

	/**
	 * Decodes the specified string using this codec's charset.
	 *
	 * @param urlObject the string to decode
	 * @return the decoded string, or null for null input
	 * @throws DecoderException if the charset is not supported
	 */
	public String resolve(final String urlObject) throws DecoderException
	{
		if (urlObject == null) {
			return null;
		}
		return decodeWithCharset( urlObject, this.getValue() );
	}

	/**
	 * Encodes an array of bytes.
	 *
	 * @param source An array of bytes to encode.
	 * @return The encoded bytes, or null for null input.
	 */
	@Override
	public byte[] encodeBytes(final byte[] source) {
		if (source == null) {
			return null;
		}
		return Base64Codec.encode(source);
	}

	/**
	 * Decodes an array of bytes.
	 *
	 * @param source An array of encoded bytes.
	 * @return The decoded bytes, or null for null input.
	 */
	@Override
	public byte[] decodeBytes(final byte[] source) {
		if (source == null) {
			return null;
		}
		return Base64Codec.decode(source);
	}

	public Object encodeObject(final Object objectToEncode)
		throws EncodingException
	{
		if (objectToEncode == null)
		{
			return null;
		}
		else if (objectToEncode instanceof String)
		{
			return encodeString((String)objectToEncode);
		}
		else
		{
			throw new EncodingException(
				CodecText.decode("")
					+ objectToEncode.getClass().getName()
					+ com.drew.imaging.pcx.Con.j(""));
		}
	}

	public static String decode(Object s) {
		return (String) s;
	}

	public static String decodeString(Object s) {
		return (String) s;
	}
}
