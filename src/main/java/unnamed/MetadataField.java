/*
 * Reads one TIFF-style directory entry from an ImageInputStream and keeps its values for
 * comparison, hashing and display. read takes the entry's type and count, checks the count against
 * the stream length, then reads values inline from the entry's 4-byte value field or from the
 * offset it holds, storing them in the inherited intValues, rationals, stringValue or byteValues
 * by type. getValue, equals, hashCode and toString work on whichever of those fields read filled,
 * so read must come first.
 */
package unnamed;

import java.io.IOException;
import java.util.Arrays;

import javax.annotation.CheckForNull;
import javax.annotation.Nonnull;
import javax.imageio.stream.ImageInputStream;

/** 
 * A directory field whose value is read from an image input stream.
 */
public class MetadataField extends DefaultMessages {

	private static final long SERIAL_ID = 6025163135754787912L;

	private static final String className = MetadataField.class.getName();

	private static final LoggerWrapper logger = LoggerWrapper.getLogger(className);


	/**
	 * Display names indexed directly by type code 0 through 13; toString uses a fallback for
	 * larger codes.
	 */
	private static final String[] TYPE_NAMES  = {
		"",
		StringDecoder.decode(""),
		StringDeobfuscator.decode(""),
		StringDecoder.decode(""),
		StringDeobfuscator.decode(""),
		StringDecoder.decode(""),
		StringDeobfuscator.decode(""),
		StringDecoder.decode(""),
		StringDeobfuscator.decode(""),
		StringDecoder.decode(""),
		StringDeobfuscator.decode(""),
		StringDecoder.decode(""),
		StringDeobfuscator.decode(""),
		StringDecoder.decode("")
	};

	/**
	 * Type codes as read from the stream; read and getValue dispatch on them, and code 0 is
	 * handled like TYPE_LONG.
	 */
	public static final short TYPE_BYTE = 1;
	public static final short TYPE_ASCII =2;
	public static final short TYPE_SHORT = 3;
	public static final short TYPE_LONG = 4;
	public static final short TYPE_RATIONAL = 5;
	public static final short TYPE_SIGNED_BYTE = 6;
	public static final short TYPE_UNDEFINED = 7;
	public static final short TYPE_SIGNED_SHORT = 8;
	public static final short TYPE_SIGNED_LONG = 9;
	public static final short TYPE_SIGNED_RATIONAL = 10;
	public static final short TYPE_FLOAT = 11;
	public static final short TYPE_DOUBLE = 12;
	public static final short TYPE_IFD = 13;

	
	/**
	 * Set only when an undefined-type field is read from an offset; 0 until then.
	 */
	private long offsetValue;
	/**
	 * Cleared only when read meets an unknown type code.
	 */
	private boolean valid = true;

	/**
	 * Rationals never fit the 4-byte field, so it is always an offset; each element is two signed
	 * 32-bit ints read there, and mark/reset leaves the stream just after the offset. Count 0
	 * still reads the offset and returns an empty array.
	 */
	private ConstantLookupA[] readRationals(ImageInputStream inputStream, int anInt) throws IOException {
		long valueOffset = (long) inputStream.readUnsignedInt();
 		ConstantLookupA[] rational = new ConstantLookupA[anInt];
		inputStream.mark();
		inputStream.seek(valueOffset);
		for (int index = 0; index < anInt; index++) {
			int aLong = inputStream.readInt();
			int anotherLong = inputStream.readInt();
			rational[index] = new ConstantLookupA(aLong, anotherLong);
		}
		inputStream.reset();
		return rational;
	}

	public int getOffset() {
		return (int) offsetValue;
	}

	/**
	 * Rejects negative counts, which arise when the 32-bit count exceeds Integer.MAX_VALUE because
	 * read uses readInt, and counts whose data would exceed the stream length. The product is
	 * taken in long, so 300,000,000 rationals (2.4e9 bytes) do not overflow; a length of -1,
	 * meaning unknown, skips the size test.
	 */
	private static void checkCount(ImageInputStream stream, int count, int elementSize) throws IOException {
		if (count < 0) {
			throw new IOException("Invalid field count: " + count);
		}
		long length = stream.length();
		if (length >= 0 && (long) count * elementSize > length) {
			throw new IOException("Field count exceeds stream length: " + count);
		}
	}

	/**
	 * Counts up to 4 are read inline and the rest of the field skipped, e.g. count 3 reads 3 bytes
	 * and skips 1; longer strings are read at the offset and the stream reset after it. A NUL is
	 * dropped only as the very last byte, so "ab\0" gives "ab" while an earlier NUL stays. Bytes
	 * from 0x80 sign-extend, so 0xE9 becomes U+FFE9.
	 */
	private String readString(ImageInputStream a, int anInt) throws IOException {
		StringBuffer buffer = new StringBuffer();
		boolean withValueOffset = false;
		if (anInt > 4) {
			withValueOffset = true;
			long valueOffset = a.readUnsignedInt();
			a.mark();
			a.seek(valueOffset);
		}
		while (anInt-- > 0) {
			char aByte = (char) a.readByte();
			if (aByte == '\0' && anInt == 0) {
				break;
			}
			buffer.append(aByte);
		}
		if (withValueOffset == false) {
			// Uses the count field, which read set to the same value as anInt before the loop
			// decremented it.
			a.skipBytes(4 - count);
		} else {
			a.reset();
		}
		return buffer.toString();
	}

	/**
	 * Up to 4 bytes fit in the value field, e.g. count 2 reads two signed bytes and skips 2;
	 * larger counts read the field as an offset.
	 */
	private int[] readByteValues(ImageInputStream a, int anInt) throws IOException {
		if (anInt <= 4) {
			int[] values = new int[anInt];
			for (int index = 0; index < anInt; index++) {
				values[index] = a.readByte();
			}
			a.skipBytes(4 - anInt);
			return values;
		}
		long valueOffset = (long) a.readUnsignedInt();
		return readBytesAt(a, valueOffset, anInt);

	}

	/**
	 * Two shorts fill the field, so count 1 reads one and skips 2; larger counts go through the
	 * offset.
	 */
	private int[] readShortValues(ImageInputStream a, int anInt) throws IOException {
		if (anInt <= 2) {
			int[] values = new int[anInt];
			for (int index = 0; index < anInt; index++) {
				values[index] = a.readShort();
			}
			a.skipBytes(4 - 2 * anInt);
			return values;
		}
		long valueOffset = (long) a.readUnsignedInt();
		return readShortsAt(a, valueOffset, anInt);
	}

	/**
	 * Mixes offset, tag, type, count and the first non-null value field in the same priority as
	 * equals; short types fill both intValues and rationals, so their intValues are used.
	 */
	@Override
	public int hashCode() {
		int hash = 3;
		hash = 97 * hash + (int)(this.offsetValue ^ (this.offsetValue >>> 32));
		hash = 97 * hash + this.tag;
		hash = 97 * hash + this.type;
		hash = 97 * hash + this.count;
		if(this.intValues!=null) hash = 97 * hash + Arrays.hashCode(this.intValues);
		else if(this.rationals!=null) hash = 97 * hash + Arrays.hashCode(this.rationals);
		else if(this.stringValue!=null) hash = 97 * hash + this.stringValue.hashCode();
		else if(this.byteValues!=null) hash = 97 * hash + Arrays.hashCode(this.byteValues);
		return hash;
	}

	/**
	 * For count 1 the field is the value itself, cast to int, so values above Integer.MAX_VALUE
	 * come out negative; any other count, including 0, treats it as an offset.
	 */
	private int[] readLongValues(ImageInputStream a, int anInt) throws IOException {
		long valueOffset = a.readUnsignedInt();
		if (anInt == 1) {
			return new int[] { (int) valueOffset };
		}
		return readIntsAt(a, valueOffset, anInt);
	}

	@CheckForNull
	@Override
	public Object getValue() {
		// Single values come back boxed and longer ones as arrays; unsigned bytes and shorts are
		// narrowed again, so a TYPE_BYTE value 240 returns as byte -16. Float, double and unknown
		// types reach the default and throw, since read stores no values for them.
		switch (type) {
		case TYPE_BYTE:
		case TYPE_SIGNED_BYTE: {
			if (intValues.length == 1) {
				return new Byte((byte) intValues[0]);
			}
			byte[] bytes = new byte[intValues.length];
			for (int anInt = 0; anInt < bytes.length; anInt++) {
				bytes[anInt] = (byte) intValues[anInt];
			}
			return bytes;
		}
		case TYPE_SHORT:
		case TYPE_SIGNED_SHORT: {
			if (intValues.length == 1) {
				return new Short((short) intValues[0]);
			}
			short[] shortValues = new short[intValues.length];
			for (int anInt = 0; anInt < shortValues.length; anInt++) {
				shortValues[anInt] = (short) intValues[anInt];
			}
			return shortValues;
		}
		case 0:
		case TYPE_LONG:
		case TYPE_SIGNED_LONG:
		case TYPE_IFD:
			return intValues.length == 1 ? new Integer(intValues[0]) : intValues;
		case TYPE_RATIONAL:
		case TYPE_SIGNED_RATIONAL:
			return rationals.length == 1 ? rationals[0] : rationals;
		case TYPE_UNDEFINED:
			return byteValues;
		case TYPE_ASCII:
			return this.stringValue;
		default:
			throw new RuntimeException(StringDecoder.decode("") + type);
		}
	}

	@Nonnull
	@Override
	public String toString() {
		// Uses the name table's entry for the tag, or a fallback text followed by the tag number.
		String name = nameTable.nameOf(tag);
		if (name == null){
			name = StringDecoder.decode("") + tag;
		}
		StringBuilder stringBuilder = new StringBuilder(name);
		stringBuilder.append(StringDeobfuscator.decode(""));
		stringBuilder.append(type < TYPE_NAMES.length ? TYPE_NAMES[type] : StringDecoder.decode("") + type);
		// The count is shown only when it is not 1.
		if (count != 1) {
			stringBuilder.append(StringDeobfuscator.decode("") + count + StringDecoder.decode(""));
		}
		stringBuilder.append(StringDeobfuscator.decode(""));
		appendValue(stringBuilder);
		return stringBuilder.toString();
	}

	public boolean isValid() {
		return valid;
	}

	private byte[] readUndefinedBytes(ImageInputStream a, int anInt) throws IOException {
		byte[] bytes = new byte[anInt];
		if (anInt <= 4) {
			for (int index = 0; index < anInt; index++) {
				bytes[index] = a.readByte();
			}
			a.skipBytes(4 - anInt);
		} else {
			// Only this reader records offsetValue, which getOffset returns.
			offsetValue = (long) a.readUnsignedInt();
			a.mark();
			a.seek(offsetValue);
			a.readFully(bytes);
			a.reset();
		}
		return bytes;
	}

	public MetadataField(NameTable names, int tag) {
		super(names, tag);
	}

	@Override
	public boolean equals(Object anObject) {
		// Compares tag, type and count, then only the first non-null value field in the order
		// intValues, rationals, stringValue, byteValues; offsetValue is not compared, and when no
		// value field is set it throws.
		if (!(anObject instanceof MetadataField)) {
			return false;
		}

		MetadataField field = (MetadataField) anObject;
		if (this.tag != field.tag || this.type != field.type
				|| this.count != field.count) {
			return false;
		}

		if (this.intValues != null) {
			for (int n = 0; n < intValues.length; n++) {
				if (intValues[n] != field.intValues[n]) {
					return false;
				}
			}
		} else if (this.rationals != null) {
			for (int n = 0; n < rationals.length; n++) {
				if (!(rationals[n].equals(field.rationals[n]))) {
					return false;
				}
			}
		} else if (this.stringValue != null) {
			return this.stringValue.equals(field.stringValue);
		} else if (this.byteValues != null) {
			for (int n = 0; n < byteValues.length; n++) {
				if (byteValues[n] != field.byteValues[n]) {
					return false;
				}
			}
		} else
			throw new RuntimeException();

		return true;
	}

	public void read(ImageInputStream inputStream) throws IOException {
		// Expects the stream just past the entry's tag; reads a 2-byte unsigned type and a 4-byte
		// count, then the value field for that type.
		type = inputStream.readUnsignedShort();
		count = inputStream.readInt();
		// This tag is always read as a single 32-bit value
		if (tag == 0x927c) {
			type = 4;
			count = 1;
		}
		switch (type) {

		case TYPE_BYTE:
		case TYPE_SIGNED_BYTE:
			// Signed bytes keep -128 to 127; TYPE_BYTE is masked to 0 to 255, so a read -16
			// becomes 240.
			checkCount(inputStream, count, 1);
			intValues = readByteValues(inputStream, count);
			if (type == TYPE_BYTE) {
				for (int index = 0; index < intValues.length; index++) {
					intValues[index] = (intValues[index]) & 0xFF;
				}
			}
			break;

		case TYPE_SHORT:
		case TYPE_SIGNED_SHORT:
			checkCount(inputStream, count, 2);
			intValues = readShortValues(inputStream, count);
			if (type == TYPE_SHORT) {
				for (int index = 0; index < intValues.length; index++) {
					intValues[index] = ((intValues[index]) & 0xFFFF);
				}
			}
			// Short values are also kept as rationals, each paired with 1, alongside intValues.
			rationals = new ConstantLookupA[intValues.length];
			for (int index = 0; index < intValues.length; index++) {
				rationals[index] = new ConstantLookupA(intValues[index],1);
			}			
			break;

		case 0:
		case TYPE_LONG:
		case TYPE_SIGNED_LONG:
		case TYPE_IFD:
			checkCount(inputStream, count, 4);
			intValues = readLongValues(inputStream, count);
			break;

		case TYPE_RATIONAL:
		case TYPE_SIGNED_RATIONAL:
			checkCount(inputStream, count, 8);
			rationals = readRationals(inputStream, count);
			break;

		case TYPE_UNDEFINED:
			checkCount(inputStream, count, 1);
			byteValues = readUndefinedBytes(inputStream, count);
			break;

		case TYPE_ASCII:
			checkCount(inputStream, count, 1);
			stringValue = readString(inputStream, count);
			break;

		// Float and double fields are logged and their 4-byte field skipped; nothing is stored and
		// valid stays true.
		case TYPE_FLOAT:
			logger.log(StringDeobfuscator.decode("") + type, new Object[0]);
			inputStream.readUnsignedInt();
			break;

		case TYPE_DOUBLE:
			logger.log(StringDecoder.decode("")
					+ type, new Object[0]);
			inputStream.readUnsignedInt();
			break;

		// Unknown types consume the field and mark the entry invalid.
		default:
			logger.log(StringDeobfuscator.decode("") + type, new Object[0]);
			inputStream.readUnsignedInt();
			valid = false;
			break;
		}
	}

}
