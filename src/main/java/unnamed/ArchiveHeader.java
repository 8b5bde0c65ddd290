package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

/**
 * Archive Header represents the first bytes which describe an archive.
 * <p>2 ways can be used to make an instance:</p>
 * <ol>
 * <li>from bytes: {@link #ArchiveHeader(byte[], int, boolean)}</li>
 * <li>from a reader: {@link #read(MetadataFileReader)}</li>
 * </ol>
 *
 */
public class ArchiveHeader {

	public static final String EMPTY = "";
	private final String name;
	private short majorVersion; 
	private short minorVersion;
	private final String label;
	private final String comment; 
	private final int totalLength;
	private final int dataLength;
	private short flags;
	private byte[] checksum;
	private byte[] body;
	
	/**
	 * Version part
	 * @return the major part of version
	 */
	public short getMajorVersion() {
		return majorVersion;
	}
	
	/**
	 * Version part
	 * @return the minor part of version
	 */
	public short getMinorVersion() {
		return minorVersion;
	}

	private final byte[] rawBytes;

	public byte[] getRawBytes() {
		return rawBytes;
	}

	/**
	 * Component of the description
	 * @return the comment written on the header
	 */
	public String getComment() {
		return comment;
	}

	/**
	 * Creates an archive header from a byte array
	 * @param bytes the array 
	 * @param offset the index denoting start position of the archive header
	 * @throws ProcessingException if the data is too short
	 * @see #ArchiveHeader(byte[], int, boolean)
	 */
	public ArchiveHeader(final byte[] bytes, int offset) throws ProcessingException {
		this(bytes, offset, false);
	}

	private static int stringLengthWithNull(final byte[] bytes, final int position) {
		int result = 0;
		while(result + position < bytes.length && bytes[position + result] != 0) {
			++result;
		}
		return ++result;
	}
	/**
	 * The size of body given as bytes
	 * @return <code>rawBytes.length</code>
	 */
	public int getDataLength() {
		return dataLength;
	}
	/**
	 * The flags of the header
	 * @return the flags, or 0 if there is no body
	 */
	public short getFlags() {
		return flags;
	}
	/**
	 * The body bytes of the header
	 * @return the body bytes
	 */
	public byte[] getBody() {
		return body;
	}
	/**
	 * @return the total length read from the start of the header
	 */
	public int getTotalLength() {
		return totalLength;
	}

	/**
	 * Reads the archive header structured in bytes
	 * @param bytes the bytes containing the header
	 * @param offset shift the start position of the header in the bytes
	 * @param deprecated is deprecated otherwise standard
	 * @throws ProcessingException if the insufficient data is represented to read the header
	 */
	public ArchiveHeader(final byte[] bytes, final int offset, boolean deprecated) throws ProcessingException {
		int position = offset;
		if (bytes.length < offset + 2) {
			throw new ProcessingException(ErrorText.decode(""));
		}
		
		totalLength = ByteReader2.readInt(bytes, position);
		position += 4;
		if (deprecated) {
			if (totalLength < 4 || totalLength > bytes.length - offset) {
				throw new ProcessingException(ErrorText.decode(""));
			}
			rawBytes = new byte[totalLength - 4];
			System.arraycopy(bytes, position, rawBytes, 0, rawBytes.length);
			dataLength = totalLength - 4;
			final int k = 8;
			final byte[] bs = new byte[k];
			System.arraycopy(rawBytes, 0, bs, 0,
					Math.min(rawBytes.length, k));
			comment = label = name = ArchiveText.decode("") + ByteStrings.encode(bs);
		} else {
			majorVersion = ByteReader2.readShort(bytes, position);
			position += 2;
			int length = stringLengthWithNull(bytes, position);
			name = StringCodec.decode(bytes, position, length - 1);
			position += length;
			length = stringLengthWithNull(bytes, position);
			comment = StringCodec.decode(bytes, position, length - 1);
			position += length;
			minorVersion = ByteReader2.readShort(bytes, position); 
			position += 2;
			length = ByteReader2.readInt(bytes, position);
			if (length < 0 || length > bytes.length - position) {
				throw new ProcessingException(ErrorText.decode(""));
			}
			body = new byte[length];
			System.arraycopy(bytes, position, body, 0, length);
			position += length;
			length = 3;
			checksum = new byte[length];
			System.arraycopy(bytes, position, checksum, 0, length);
			position += length;
			length = stringLengthWithNull(bytes, position);
			label = StringCodec.decode(bytes, position, length - 1);
			position += length;
			
			if ((4 + totalLength - position) <= 4) {
				throw new ProcessingException(ArchiveText.decode(""));
			}
			dataLength = ByteReader2.readInt(bytes, position);
			position += 4;
			if(dataLength > totalLength || dataLength < 0 || dataLength > bytes.length - position) {
				throw new ProcessingException(ErrorText.decode(""));
			}
			rawBytes = new byte[dataLength];
			System.arraycopy(bytes, position, rawBytes, 0, dataLength);
			position += dataLength;
			if(body.length > 0) {
				flags = ByteReader2.readShort(bytes, position);
				position += 2;
			} else {
				flags = 0;
			}
		}
	}

	public String getName() {
		return name;
	}
    /**
     * Reads the header information through a reader and reconstructs the object.
     * <p>The header is read in the deprecated form if the reader finds the
     * marker file, otherwise (on {@link FileNotFoundException}) in the standard form.</p>
     * @param reader the reader
     * @return the constructed object
     * @throws IOException if an error occurred 
     * @throws ProcessingException if the file contains wrong data
     */
    public static ArchiveHeader read(MetadataFileReader reader) throws IOException, ProcessingException {
		boolean deprecated = false;
    	try {
			reader.getRoot().openNode(ArchiveText.decode(""));
			deprecated = true;
		} catch (FileNotFoundException e) {
			deprecated = false;
		}
    	final InputStream entry = reader.openStream(""); 
    	ByteArrayOutputStream out = new ByteArrayOutputStream();
    	StreamUtils.copy(entry, out);
    	final byte[] bytes = out.toByteArray();
    	return new ArchiveHeader(bytes, 0, deprecated);
	}

	/**
	 * @return the label as a java string 
	 */
	public String getLabel() {
		return label;
	}
	public byte[] getChecksum() {
		return checksum;
	}
}
