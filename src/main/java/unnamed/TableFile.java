/*
 * Splits a little-endian binary blob into sections and reads fixed offsets inside them. The
 * constructor walks a chain of 22-byte headers, each giving a section id and a length. It slices
 * each section out of one shared buffer, stores it by id and binds known ids to fields. Sections
 * that hold XML are parsed into DOM documents and may set the payload. The getters read absolute
 * offsets from those slices, and the has* checks test a byte so that toString only prints the
 * groups whose sections apply. Static maps, filled once when the class loads, turn numeric codes
 * into display names.
 */
package unnamed;

import java.io.StringReader;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;

import javax.annotation.CheckForNull;
import javax.annotation.Nonnegative;
import javax.annotation.Nonnull;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.xml.sax.InputSource;

/**
 * Parser of a binary file made of id-tagged sections, some of which hold XML text.
 */
public class TableFile {

	public static final int FORMAT_MAJOR = 3;

	/**
	 * Passed as the source class to LOG.throwing when parsing of an embedded XML or text section
	 * fails.
	 */
	private static final String CLASS_NAME = TableFile.class.getName();

	/**
	 * Logging facility.
	 */
	private static final LoggerWrapper LOG = LoggerWrapper.getLogger(CLASS_NAME);

	/**
	 * Each value is compared with the int read at offset 0 of a section header, in little-endian
	 * order. SECTION_XML and SECTION_TEXT have no entry in idNames, so getIdName gives them the
	 * generated fallback name.
	 */
	private static final int SECTION_INFO_A = -1838214176;
	private static final int SECTION_ENTRIES = -466923167;
	private static final int SECTION_BLOCK_F = 1990472197;
	private static final int SECTION_DATE = -1181113489;
	private static final int SECTION_BLOCK_E = 1990472196;
	private static final int SECTION_BLOCK_C = 1990472194;
	private static final int SECTION_GEO = -1086559200;
	private static final int SECTION_IGNORED = -128813699;
	private static final int SECTION_META = 1453671008;
	private static final int SECTION_FLAGS = -1419851170;
	private static final int SECTION_PAYLOAD = 927085536;
	private static final int SECTION_EXTRA = 1966984128;
	private static final int SECTION_BLOCK_B = 1990472193;
	private static final int SECTION_TEXT = 138025509;
	private static final int SECTION_R = 1594785059;
	private static final int SECTION_BLOCK_G = 1990472199;
	private static final int SECTION_INFO = 1990472192;
	private static final int SECTION_TAGS = 1990472195;
	private static final int SECTION_HEADER = -1338487266;
	private static final int SECTION_XML = -379250639;

	/**
	 * Raw-typed maps keyed by boxed Integer and holding String values. They are static and shared
	 * by every instance, filled only by the static initializer and read only through lookupName.
	 */
	private static Map shapeNames = new HashMap(),
			codeNames = new HashMap(),
			unitNames = new HashMap(),
			kindNames = new HashMap(),
			orderNames = new HashMap(),
			modeNames = new HashMap(),
			formatNames = new HashMap(),
			gridNames = new HashMap(),
			sizeNames = new HashMap(),
			idNames = new HashMap(),
			typeNames = new HashMap();

	public static final int
			FOUR_A = 4,
			FOUR_B = 4,
			FOUR_C = 4,
			FOUR_E = 4,
			FOUR_F = 4,
			FIVE_C = 5,
			FIVE_D = 5,
			ONE_B = 1,
			ONE_C = 1,
			ONE_D = 1,
			ONE_E = 1,
			ONE_F = 1,
			ONE_G = 1,
			ONE_H = 1,
			ONE_J = 1,
			TWO_C = 2,
			TWO_D = 2,
			TWO_E = 2,
			TWO_F = 2,
			TWO_G = 2,
			TWO_H = 2,
			TWO_I = 2,
			THREE_A = 3,
			THREE_B = 3,
			THREE_C = 3,
			THREE_D = 3,
			THREE_E = 3,
			SIX_A = 6,
			SIX_B = 6,
			ZERO_A = 0,
			ZERO_C = 0,
			ZERO_D = 0,
			ZERO_G = 0,
			ZERO_H = 0,
			ZERO_I = 0,
			ZERO_Q = 0,
			ZERO_R = 0;

	public static final int
			CODE_768 = 0x300,
			CODE_769 = 0x301,
			CODE_770 = 0x302,
			CODE_771 = 0x303,
			CODE_772 = 0x304,
			CODE_1024 = 0x400,
			CODE_1025 = 0x401,
			CODE_1026 = 0x402,
			CODE_1027 = 0x403,
			CODE_1028 = 0x404,
			CODE_1280 = 0x500,
			CODE_512 = 0x200,
			CODE_513 = 0x201,
			CODE_514 = 0x202;

	public static final int
			ANGLE_90 = 90,
			ANGLE_180 = 180;
	public static final int CODE_270 = 0x10E;

	private static final int CODE_256 = 0x100;
	/**
	 * parseSegments uses these: entries start after a 19-byte lead-in and repeat every 27 bytes.
	 * STRIDE_23, TWENTY_FIVE and STRIDE_27B are the offsets of entry 0's width, height and channel
	 * fields.
	 */
	private static final int ENTRY_HEADER_SIZE = 19;
	private static final int STRIDE_27 = 27;
	private static final int STRIDE_27B = 0x1b;
	private static final int STRIDE_23 = 23;
	private static final int TWENTY_FIVE = 0x19;
	private static final int STRIDE_24 = 24;
	private static final int STRIDE_20 = 20;
	private static final int STRIDE_16 = 16;
	private static final int FIFTEEN = 15;
	private static final int STRIDE_14 = 14;
	private static final int SIZE_13 = 13;
	private static final int SIZE_8 = 8;
	private static final int SIZE_8B = 8;
	private static final int SEVEN = 7;
	private static final int SIZE_6 = 6;
	private static final int SIX_C = 6;
	private static final int FIVE_E = 5;
	private static final int FOUR_D = 4;
	private static final int FOUR_G = 4;
	private static final int FOUR_H = 4;
	private static final int TWO_J = 2;
	private static final int ONE_I = 1;
	private static final int ZERO_B = 0;
	private static final int ZERO_E = 0;
	private static final int ZERO_F = 0;
	private static final int ZERO_J = 0;
	private static final int ZERO_K = 0;
	private static final int ZERO_L = 0;
	private static final int ZERO_M = 0;
	private static final int ZERO_N = 0;
	private static final int ZERO_O = 0;
	private static final int ZERO_P = 0;

	/**
	 * Little-endian copy of the whole input. Every section buffer below is a slice of it and
	 * shares its bytes.
	 */
	private ByteBuffer rawBuffer;
	/**
	 * Section id to slice. If an id appears twice, the later section replaces the earlier one here
	 * and in its field.
	 */
	private Map<Integer, ByteBuffer> sections = new HashMap<>();
	private ByteBuffer metaBlock;
	/**
	 * Set by an XML section (EmptyPayload or DocumentPayload) or by a payload section
	 * (BoundingBoxReader). When both kinds occur, the one read last wins. It stays null when
	 * neither is read or when XML parsing fails.
	 */
	@CheckForNull
	private Payload payload;
	private ByteBuffer blockB;
	private ByteBuffer geoBlock;
	private ByteBuffer dateBlock;
	private ByteBuffer blockF;
	private ByteBuffer blockE;
	private Document textDocument;
	private ByteBuffer blockG;
	private ByteBuffer blockC;
	private ByteBuffer tagBlock;
	private ByteBuffer extraBlock;
	private ByteBuffer payloadBuffer;
	private Document xmlDocument;
	private ByteBuffer entryBlock;
	private ByteBuffer rBlock;
	private ByteBuffer infoBlock;
	private ByteBuffer flagBlock;
	private ByteBuffer infoBlockA;
	private ByteBuffer headerBlock;

	/**
	 * Names for the codes and section ids.
	 */
	static {
		// Runs once at class load. Each putEntry boxes the code as the key, so a repeated code
		// would replace the earlier name. The sizeNames keys are the CODE_* constants, for example
		// CODE_513 is 0x201.
		putEntry(typeNames, 0, StringLookupA.decode(""));
		putEntry(typeNames, 1, StringLookupB.decode(""));
		putEntry(typeNames, 2, StringLookupA.decode(""));
		putEntry(typeNames, 4, StringLookupB.decode(""));

		putEntry(unitNames, 0, StringLookupA.decode(""));
		putEntry(unitNames, 1, StringLookupB.decode(""));
		putEntry(unitNames, 2, StringLookupA.decode(""));
		putEntry(unitNames, 3, StringLookupB.decode(""));
		putEntry(unitNames, 4, StringLookupA.decode(""));
		putEntry(unitNames, 5, StringLookupB.decode(""));
		putEntry(unitNames, 6, StringLookupA.decode(""));

		putEntry(formatNames, 0, StringLookupB.decode(""));
		putEntry(formatNames, 2, StringLookupA.decode(""));
		putEntry(formatNames, 1, "");
		putEntry(formatNames, 3, StringLookupB.decode(""));
		putEntry(formatNames, 4, StringLookupA.decode(""));
		putEntry(formatNames, 5, StringLookupB.decode(""));
		putEntry(formatNames, 6, StringLookupA.decode(""));

		putEntry(kindNames, 0, StringLookupB.decode(""));
		putEntry(kindNames, 1, StringLookupA.decode(""));
		putEntry(kindNames, 2, StringLookupB.decode(""));
		putEntry(kindNames, 3, "");
		putEntry(kindNames, 4, StringLookupA.decode(""));

		putEntry(modeNames, 1, StringLookupB.decode(""));
		putEntry(modeNames, 2, StringLookupA.decode(""));
		putEntry(modeNames, 3, StringLookupB.decode(""));
		putEntry(modeNames, 4, StringLookupA.decode(""));

		putEntry(sizeNames, CODE_256, StringLookupB.decode(""));
		putEntry(sizeNames, CODE_512, StringLookupA.decode(""));
		putEntry(sizeNames, CODE_514, StringLookupB.decode(""));
		putEntry(sizeNames, CODE_513, StringLookupA.decode(""));
		putEntry(sizeNames, CODE_768, StringLookupB.decode(""));
		putEntry(sizeNames, CODE_769, StringLookupA.decode(""));
		putEntry(sizeNames, CODE_770, StringLookupB.decode(""));
		putEntry(sizeNames, CODE_771, StringLookupA.decode(""));
		putEntry(sizeNames, CODE_772, StringLookupB.decode(""));
		putEntry(sizeNames, CODE_1024, StringLookupA.decode(""));
		putEntry(sizeNames, CODE_1025, StringLookupB.decode(""));
		putEntry(sizeNames, CODE_1026, StringLookupA.decode(""));
		putEntry(sizeNames, CODE_1027, StringLookupB.decode(""));
		putEntry(sizeNames, CODE_1028, StringLookupA.decode(""));
		putEntry(sizeNames, CODE_1280, StringLookupB.decode(""));

		putEntry(orderNames, 0, StringLookupA.decode(""));
		putEntry(orderNames, 1, StringLookupB.decode(""));

		putEntry(gridNames, 0, StringLookupA.decode(""));
		putEntry(gridNames, 1, StringLookupB.decode(""));
		putEntry(gridNames, 2, StringLookupA.decode(""));
		putEntry(gridNames, 3, StringLookupB.decode(""));

		putEntry(shapeNames, 0, StringLookupA.decode(""));
		putEntry(shapeNames, 1, StringLookupB.decode(""));
		putEntry(shapeNames, 2, StringLookupA.decode(""));
		putEntry(shapeNames, 3, StringLookupB.decode(""));

		putEntry(codeNames, 0, StringLookupA.decode(""));
		putEntry(codeNames, 1, StringLookupB.decode(""));
		putEntry(codeNames, 2, StringLookupA.decode(""));
		putEntry(codeNames, 3, StringLookupB.decode(""));
		putEntry(codeNames, 4, StringLookupA.decode(""));
		putEntry(codeNames, 5, StringLookupB.decode(""));
		putEntry(codeNames, 6, StringLookupA.decode(""));

		putEntry(idNames, SECTION_EXTRA, StringLookupB.decode(""));
		putEntry(idNames, SECTION_INFO_A, StringLookupA.decode(""));
		putEntry(idNames, SECTION_BLOCK_E, StringLookupB.decode(""));
		putEntry(idNames, SECTION_GEO, StringLookupA.decode(""));
		putEntry(idNames, SECTION_TAGS, StringLookupB.decode(""));
		putEntry(idNames, SECTION_META, StringLookupA.decode(""));
		putEntry(idNames, SECTION_R, StringLookupB.decode(""));
		putEntry(idNames, SECTION_DATE, StringLookupA.decode(""));
		putEntry(idNames, SECTION_INFO, StringLookupB.decode(""));
		putEntry(idNames, SECTION_ENTRIES, StringLookupA.decode(""));
		putEntry(idNames, SECTION_PAYLOAD, StringLookupB.decode(""));
		putEntry(idNames, SECTION_BLOCK_G, StringLookupA.decode(""));
		putEntry(idNames, SECTION_BLOCK_F, StringLookupB.decode(""));
		putEntry(idNames, SECTION_BLOCK_C, StringLookupA.decode(""));
		putEntry(idNames, SECTION_BLOCK_B, StringLookupB.decode(""));
		putEntry(idNames, SECTION_IGNORED, StringLookupA.decode(""));
		putEntry(idNames, SECTION_FLAGS, StringLookupB.decode(""));
		putEntry(idNames, SECTION_HEADER, StringLookupA.decode(""));
	}

	/**
	 * lookup the name for a type code.
	 *
	 * @param typeArg the code
	 * @return the name
	 */
	@CheckForNull
	public static String getTypeName(final int typeArg) {
		return lookupName(typeNames, typeArg);
	}

	/**
	 * lookup the name for a format code.
	 *
	 * @param formatArg the code
	 * @return the name
	 */
	@CheckForNull
	public static String getFormatName(final int formatArg) {
		return lookupName(formatNames, formatArg);
	}

	/**
	 * Get the XML document embedded in this file.
	 *
	 * @return the document
	 */
	@CheckForNull
	public Document getXmlDocument() {
		return xmlDocument;
	}

	/**
	 * Parse the content of entries block.
	 *
	 * @return the entries, or <code>null</code> if the block is too short
	 */
	@CheckForNull
	public SegmentInfo[] parseSegments() {
		// A block shorter than the 19-byte lead-in has no entries, and hasEntries relies on this
		// null to report that.
		if (entryBlock.limit() < ENTRY_HEADER_SIZE) {
			return null;
		}

		// The first entry is counted as soon as the lead-in fits, and each further 27 bytes adds
		// one. For example, limit 73 gives 1 + (73 - 19) / 27 = 1 + 2 = 3 entries.
		final int ttc =
				1 + (entryBlock.limit() - ENTRY_HEADER_SIZE) / STRIDE_27;

		final SegmentInfo[] result = new SegmentInfo[ttc];
		for (int i = 0; i < ttc; i++) {
			// Entry i starts at 19 + 27i. The code is a signed byte at +0, width and height are
			// little-endian shorts at +4 and +6, and channels is at +8, masked to 0..255.
			final int code = entryBlock.get(ENTRY_HEADER_SIZE + STRIDE_27 * i);
			final int width = entryBlock.getShort(STRIDE_23 + STRIDE_27 * i);
			final int height = entryBlock.getShort(TWENTY_FIVE + STRIDE_27 * i);
			final int channels = entryBlock.get(STRIDE_27B + STRIDE_27
					* i) & 0xff;
			result[i] = new SegmentInfo(code, width, height, channels);
		}
		return result;
	}

	/**
	 * Get my embedded payload.
	 *
	 * @return the payload
	 */
	@Nonnull
	public Payload getPayload() {
		// Returns whatever the constructor last assigned to payload; see the field for which
		// sections set it.
		return this.payload;
	}

	/**
	 * Create a TableFile.
	 *
	 * @param contentsArg binary file contents
	 */
	public TableFile(@Nonnull final byte[] contentsArg) {
		// Everything is parsed here, in a single pass over the input. All the getters read the
		// buffers and documents stored by this pass.
		LOG.debug(StringLookupA.decode(""), contentsArg.length);

		final DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
		// Embedded XML must not pull in external entities or DTDs.
		try {
			dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
			dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			dbf.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
		} catch (ParserConfigurationException exc) {
			// the parser does not support these features
		}
		dbf.setXIncludeAware(false);

		// Writing the array advances the position to the end while the limit stays at capacity.
		// The explicit position call in the loop is therefore what sets where each slice starts.
		this.rawBuffer = ByteBuffer.allocate(contentsArg.length);
		this.rawBuffer.order(ByteOrder.LITTLE_ENDIAN);
		this.rawBuffer.put(contentsArg);
		// Every header is 22 bytes: id at offset 0, length as a long at offset 18.
		int idx = 0;
		// The first header's length field, read at offset 18 as a long and cast to int, bounds the
		// walk. Its own section bytes are not sliced; the walk starts right after its 22-byte
		// header.
		final int tcnt = (int) this.rawBuffer.getLong(idx + 18);
		idx += 22;
		LOG.trace(StringLookupB.decode(""), tcnt);
		int msiz;
		int sectionId;
		// Stops once another full header would not start before tcnt. With tcnt 100, a header at
		// idx 70 is read (92 < 100), but one at idx 80 is not.
		while (idx + 22 < tcnt) {
			sectionId = this.rawBuffer.getInt(idx);
			// The 8-byte length is cast to int, so only its low 32 bits count.
			msiz = (int) this.rawBuffer.getLong(idx + 18);
			idx += 22;
			this.rawBuffer.position(idx);
			LOG.trace(StringLookupA.decode(""), sectionId, msiz);
			// A zero or negative length ends the walk and keeps only the sections read so far.
			if (msiz <= 0) {
				LOG.error(StringLookupB.decode(""), Integer.valueOf(sectionId),
						Integer.valueOf(msiz));
				break;
			}
			// slice() resets the byte order to big-endian, so the next line copies the parent's
			// little-endian order.
			final ByteBuffer chunk = this.rawBuffer.slice();
			chunk.order(this.rawBuffer.order());
			// all sections except the text section lose their last four bytes
			if (sectionId != SECTION_TEXT) {
				// After this subtraction the cursor advances by the reduced size too. The next
				// header is read right after the kept bytes. A declared size of 1 to 3 here
				// becomes negative, and ByteBuffer.limit rejects it with IllegalArgumentException.
				msiz -= FOUR_A;
			}
			// The limit must not exceed the bytes left in the input, or ByteBuffer.limit throws.
			chunk.limit(msiz);
			this.sections.put(sectionId, chunk);
			// The hex dump is built only when FINER logging is on; otherwise an empty string is
			// passed to the debug calls.
			final String dump = LOG.isLoggable(Level.FINER) ? this.dumpSection(
					idx, sectionId, msiz, chunk) : "";
			// Example: a non-text header at idx 22 declaring 30 bytes. The chunk keeps 26 bytes
			// from offset 44, and the next header is read at 70.
			idx += msiz;
			switch (sectionId) {
				case SECTION_INFO_A:
					this.infoBlockA = chunk;
					LOG.debug(StringLookupA.decode(""), dump);
					break;
				case SECTION_FLAGS:
					this.flagBlock = chunk;
					LOG.debug(StringLookupA.decode(""), dump);
					break;
				case SECTION_HEADER:
					this.headerBlock = chunk;
					LOG.debug(StringLookupB.decode(""), dump);
					break;
				case SECTION_DATE:
					this.dateBlock = chunk;
					LOG.debug(StringLookupA.decode(""), dump);
					break;
				case SECTION_GEO:
					this.geoBlock = chunk;
					LOG.debug(StringLookupB.decode(""), dump);
					break;
				case SECTION_ENTRIES:
					this.entryBlock = chunk;
					LOG.debug(StringLookupB.decode(""), dump);
					break;
				case SECTION_XML:
					// readText consumes the chunk, leaving its position at the limit; the copy in
					// sections is the same object. Absolute reads still work on it.
					final String doc = this.readText(chunk);
					LOG.debug(StringLookupA.decode(""), doc);
					// A section with only whitespace yields an EmptyPayload and no xmlDocument.
					if ("".equals(doc.trim())) {
						this.payload = new EmptyPayload();
						break;
					}
					try {
						final DocumentBuilder builder = dbf.newDocumentBuilder();
						this.xmlDocument = builder.parse(new InputSource(
								new StringReader(doc)));
						// xmlDocument is assigned before the payload is built, so if the payload
						// constructor throws, the document is kept but payload is left as it was.
						this.payload = new DocumentPayload(this.xmlDocument);
					} catch (Exception exc) {
						LOG.warn(StringLookupB.decode(""), exc.getMessage());
						LOG.throwing(CLASS_NAME, StringLookupA.decode(""), exc);
					}
					break;
				case SECTION_IGNORED:
					LOG.debug(StringLookupB.decode(""), dump);
					break;
				case SECTION_TEXT:
					// The section text is wrapped in a fixed prefix and suffix before parsing.
					// Only textDocument is set, and the payload is untouched.
					final String txt = StringLookupB.decode("") + this.readText(chunk)
							+ StringLookupA.decode("");
					LOG.debug(StringLookupB.decode(""), txt);
					try {
						final DocumentBuilder builder = dbf.newDocumentBuilder();
						this.textDocument = builder.parse(new InputSource(
								new StringReader(txt)));
					} catch (Exception exc) {
						LOG.warn(StringLookupA.decode(""), exc.getMessage());
						LOG.throwing(CLASS_NAME, StringLookupB.decode(""), exc);
					}
					break;
				case SECTION_PAYLOAD:
					this.payloadBuffer = chunk;
					// Replaces any payload set by an earlier XML section.
					this.payload = new BoundingBoxReader(this.payloadBuffer);
					LOG.debug(StringLookupA.decode("") + dump);
					break;
				case SECTION_META:
					this.metaBlock = chunk;
					LOG.debug(StringLookupB.decode(""), dump);
					break;
				case SECTION_R:
					this.rBlock = chunk;
					LOG.debug(StringLookupB.decode(""), dump);
					break;
				case SECTION_EXTRA:
					this.extraBlock = chunk;
					LOG.debug(StringLookupB.decode(""), dump);
					break;
				case SECTION_INFO:
					this.infoBlock = chunk;
					LOG.debug(StringLookupA.decode(""), dump);
					break;
				case SECTION_BLOCK_B:
					this.blockB = chunk;
					LOG.debug(StringLookupA.decode(""), dump);
					break;
				case SECTION_BLOCK_C:
					this.blockC = chunk;
					LOG.debug(StringLookupB.decode(""), dump);
					break;
				case SECTION_TAGS:
					this.tagBlock = chunk;
					LOG.debug(StringLookupA.decode(""), dump);
					break;
				case SECTION_BLOCK_E:
					this.blockE = chunk;
					LOG.debug(StringLookupA.decode(""), dump);
					break;
				case SECTION_BLOCK_F:
					this.blockF = chunk;
					LOG.debug(StringLookupA.decode(""), dump);
					break;
				case SECTION_BLOCK_G:
					this.blockG = chunk;
					LOG.debug(StringLookupB.decode(""), dump);
					break;
				default:
					LOG.debug(StringLookupA.decode("") + dump);
					break;
			}
		}
		// The string concatenation for the call is built before debug runs, so toString executes
		// on every construction whatever the log level.
		LOG.debug(StringLookupB.decode(""), toString());
	}

	@Nonnegative
	public double getGeoX() {
		// The geo block is read as little-endian doubles at 0 and 8 and ints at 16, 20 and 24.
		// getGeoStep, getGeoCount, getGeoOffset and getGeoTotal cover the rest.
		return this.geoBlock.getDouble(ZERO_E);
	}

	public int getPlaneCode() {
		// Meta block layout used by the getters: shorts at 0, 2 and 4; flag bytes at 6 and 13;
		// bytes at 7, 14 and 15. Bytes are returned signed.
		return this.metaBlock.get(FIFTEEN);
	}

	public int getShapeCode() {
		return this.metaBlock.get(SEVEN);
	}

	/**
	 * Generate a hex representation of the first bytes of a section.
	 */
	@Nonnull
	private String dumpSection(@Nonnegative final int off, final int sectionId,
							   @Nonnegative final int siz, @Nonnull final ByteBuffer chunk) {
		// The dump has the section id in hex, the offset in decimal, the size, and then the
		// section bytes in hex.
		final StringBuilder buf = new StringBuilder();
		buf.append(StringLookupA.decode(""));
		buf.append(StringLookupB.decode("") + Integer.toHexString(sectionId));
		buf.append(StringLookupA.decode(""));
		buf.append(Integer.toString((off)));
		buf.append(StringLookupB.decode(""));
		buf.append(siz);
		buf.append(StringLookupA.decode(""));
		int chr;
		for (int i = 0; i < siz; i++) {
			// Masking turns the signed byte into 0..255 before it is converted to hex.
			chr = chunk.get(i) & 255;
			if (chr < 16) {
				buf.append("");
			}
			buf.append(Integer.toHexString(chr));
			// The break comes after byte i is appended, so at most 66 bytes (indices 0 to 65) are
			// printed.
			if (i > 64) {
				buf.append("");
				break;
			}
			buf.append(StringLookupB.decode(""));
		}
		final String dump = buf.toString();
		return dump;
	}

	public boolean hasInfoFlag() {
		// The length check keeps the read of byte 4 inside the block, and the result is false for
		// a block of 4 bytes or fewer.
		return this.infoBlockA.limit() > FOUR_D && this.infoBlockA
				.get(FOUR_D) == ONE_D;
	}

	/**
	 * @return <code>true</code> if the extra block is present and its first byte is 1
	 */
	public boolean hasExtraFlag() {
		// The null check lets toString ask even when no extra section was read.
		return this.extraBlock != null
				&& this.extraBlock.get(ZERO_I) == ONE_E;
	}

	/**
	 * Reads the whole buffer as one char per byte.
	 *
	 * @param bufferArg the ByteBuffer
	 * @return text
	 */
	@Nonnull
	private String readText(@Nonnull final ByteBuffer bufferArg) {
		final StringBuilder buf = new StringBuilder();
		// Reading starts from 0 whatever the current position, and ends at the buffer's limit.
		// Each byte becomes one char; a byte above 0x7F is sign-extended, so 0x80 becomes U+FF80.
		bufferArg.position(ZERO_K);
		while (bufferArg.hasRemaining()) {
			buf.append((char) bufferArg.get());
		}
		final String text = buf.toString();
		return text;
	}

	public boolean hasMetaFlag() {
		return this.metaBlock.get(SIZE_13) != ZERO_L;
	}

	/**
	 * Check for segments in me.
	 *
	 * @return <code>true</code> if the entries block holds entries
	 */
	public boolean hasEntries() {
		// Parses every entry just to test for null. toString then calls parseSegments again, so
		// the block is parsed twice.
		return this.parseSegments() != null;
	}

	public int getInfoId() {
		// Info block layout: an int at 0, a flag byte at 4 and an int at 5, all little-endian.
		return this.infoBlockA.getInt(0);
	}

	/**
	 * lookup the name for a kind code.
	 *
	 * @param codeArg the code
	 * @return the name
	 */
	@CheckForNull
	public static String getKindName(final int codeArg) {
		return lookupName(kindNames, codeArg);
	}

	/**
	 * lookup the name for a size code.
	 *
	 * @param codeArg the code
	 * @return the name
	 */
	@CheckForNull
	public String getSizeName(final int codeArg) {
		return lookupName(sizeNames, codeArg);
	}

	/**
	 * lookup the name for an entry code.
	 *
	 * @param codeArg the code
	 * @return the name
	 */
	@CheckForNull
	public static String getCodeName(final int codeArg) {
		return lookupName(codeNames, codeArg);
	}

	public int getMetaByte() {
		return this.metaBlock.get(STRIDE_14);
	}

	/**
	 * Defines an entry in a hash table.
	 *
	 * @param into   the hash
	 * @param index  the index
	 * @param svalue the value
	 */
	private static void putEntry(@Nonnull final Map into, final int index,
								 @Nonnull final String svalue) {
		// Boxes the key so that lookups with an equal Integer match through equals.
		into.put(new Integer(index), svalue);
	}

	/**
	 * Get a section from my sections map.
	 *
	 * @param idArg section id
	 * @return referenced section
	 */
	@CheckForNull
	public ByteBuffer getSection(@Nonnull final Integer idArg) {
		// Returns the stored slice itself, so the caller shares its position and limit with this
		// object.
		return this.sections.get(idArg);
	}

	public int getDateValue() {
		// Reads an int starting at offset 1, right after the flag byte that getFlagByte reads at
		// 0.
		return this.dateBlock.getInt(1);
	}

	public int getVersion() {
		// toString divides this by 100.0 for display, for example 312 prints as 3.12.
		return metaBlock.getShort(0);
	}

	@CheckForNull
	public Document getTextDocument() {
		return this.textDocument;
	}

	/**
	 * Return the name of a section ID.
	 *
	 * @param codeArg the section id
	 * @return the name
	 */
	@CheckForNull
	public static String getIdName(@Nonnull final Integer codeArg) {
		// Unboxes the id and passes it to lookupName, so unknown ids, including the XML and text
		// sections, get the generated name.
		return lookupName(idNames, codeArg.intValue());
	}

	public int getSignature() {
		// Read without a presence check, and called by toString for every instance.
		return blockG.getShort(0);
	}

	@Override
	@Nonnull
	public String toString() {
		// Each group is appended only when its has* check passes, so a group's getters run only
		// when the guard's section exists and has the expected leading byte.
		StringBuilder buf = new StringBuilder(StringLookupA.decode(""));
		buf.append(StringLookupB.decode("") + getSignature() + StringLookupA.decode(""));
		buf.append(StringLookupB.decode("") + this.payload);
		if (this.hasTags()) {
			// Codes are turned into names through lookupName, so codes without a map entry still
			// print, as a generated decimal and hex label.
			buf.append(StringLookupA.decode("") + this.getVersion() / 100.0 + StringLookupB.decode(""));
			buf.append(StringLookupA.decode("") + lookupName(kindNames, getPlaneCode()) + StringLookupB.decode(""));
			buf.append(StringLookupA.decode("") + lookupName(formatNames, getRevision()) + StringLookupB.decode(""));
			buf.append(StringLookupA.decode("") + lookupName(typeNames, getBlockCount()) + StringLookupB.decode(""));
			if (this.isMetaFlagSet()) {
				buf.append(StringLookupA.decode("") + lookupName(unitNames, getShapeCode()) + StringLookupB.decode(""));
			}
			if (this.hasMetaFlag()) {
				buf.append(StringLookupA.decode("")
						+ getMetaByte() + StringLookupB.decode(""));
			}
		}
		if (this.hasStatus()) {
			buf.append(StringLookupA.decode("") + getGeoX() + StringLookupB.decode(""));
			buf.append(StringLookupA.decode("") + getGeoStep() + StringLookupB.decode(""));
			buf.append(StringLookupA.decode("") + getModeName(getGeoCount()) + StringLookupB.decode(""));
			buf.append(StringLookupA.decode("") + getGeoOffset() + StringLookupB.decode(""));
			buf.append(StringLookupA.decode("") + getGeoTotal());
		}
		if (this.hasBlockR()) {
			buf.append(StringLookupB.decode("") + lookupName(orderNames, this.getFlagByte()) + StringLookupA.decode(""));
			buf.append(StringLookupB.decode("") + this.getDateValue());
		}
		if (this.hasExtraFlag()) {
			buf.append(StringLookupA.decode("") + this.getInfoId() + StringLookupB.decode(""));
			buf.append(StringLookupA.decode("") + this.hasInfoFlag() + StringLookupB.decode(""));
			buf.append(StringLookupA.decode("") + lookupName(gridNames, this.getInfoValue()));
		}
		if (this.hasFlagBlock()) {
			buf.append(StringLookupB.decode("") + lookupName(shapeNames, this.getWidth()) + StringLookupA.decode(""));
			buf.append(StringLookupB.decode("") + this.getHeight() + StringLookupA.decode(""));
			buf.append(StringLookupB.decode("") + this.getDepth() + StringLookupA.decode(""));
			buf.append(StringLookupB.decode("") + this.getHeaderExtra());
		}
		if (this.hasEntries()) {
			final SegmentInfo[] segments = this.parseSegments();
			for (int i = 0; i < segments.length; i++) {
				buf.append(StringLookupA.decode("") + i + StringLookupB.decode(""));
				buf.append(StringLookupA.decode("") + lookupName(codeNames, segments[i].getCode()) + StringLookupB.decode(""));
				buf.append(StringLookupA.decode("") + segments[i].getWidth() + StringLookupB.decode(""));
				buf.append(StringLookupA.decode("") + segments[i].getHeight() + StringLookupB.decode(""));
				buf.append(StringLookupA.decode("") + segments[i].getChannels());
			}
		}
		buf.append(StringLookupB.decode(""));
		final String toStr = buf.toString();
		return toStr;
	}

	public int getFlagByte() {
		// Signed first byte of the date block, shown in toString through orderNames.
		return this.dateBlock.get(0);
	}

	/**
	 * @return <code>true</code> if block E is present and its first byte is 1
	 */
	public boolean hasStatus() {
		// Presence check plus a first byte equal to 1. It guards the geo group in toString.
		return this.blockE != null
				&& this.blockE.get(ZERO_E) == ONE_I;
	}

	/**
	 * Get a mode name.
	 *
	 * @param code the mode
	 * @return name
	 */
	@CheckForNull
	public String getModeName(final int code) {
		return lookupName(modeNames, code);
	}

	public boolean hasTags() {
		// Unlike the other checks, any non-zero first byte counts, not just 1.
		return tagBlock != null && tagBlock.get(0) != 0;
	}

	/**
	 * lookup the name for a code, with a generated fallback for unknown codes.
	 *
	 * @param mapArg  the map
	 * @param codeArg the code
	 * @return the name
	 */
	@CheckForNull
	private static String lookupName(@Nonnull final Map mapArg,
									 final int codeArg) {
		// A missing key gives a generated name made of the code in decimal and in hex, for example
		// 770 gives 770 and 302. A non-null String is returned either way.
		final String str = (String) mapArg.get(new Integer(codeArg));
		return str != null ? str
				: StringLookupA.decode("") + codeArg
				+ StringLookupB.decode("") + Integer.toHexString(codeArg);
	}

	/**
	 * @return <code>true</code> if the flag and header blocks are present and
	 * the first flag byte is 1
	 */
	public boolean hasFlagBlock() {
		// The flag block must start with 1, and the header block must also exist, since the header
		// getters read it.
		return flagBlock != null && headerBlock != null
				&& flagBlock.get(ZERO_E) == ONE_G;
	}

	public int getRevision() {
		return metaBlock.getShort(2);
	}

	public int getBlockCount() {
		return this.metaBlock.getShort(FOUR_H);
	}

	public int getInfoValue() {
		// Returns 0 when the info block has 5 bytes or fewer; otherwise it returns the
		// little-endian int starting at offset 5.
		return this.infoBlockA.limit() > FIVE_C ? this.infoBlockA
				.getInt(FIVE_C) : ZERO_G;
	}

	public int getHeight() {
		// Header block layout: little-endian shorts at 0, 4, 6 and 8, read by getWidth, getHeight,
		// getDepth and getHeaderExtra.
		return headerBlock.getShort(FOUR_A);
	}

	public int getDepth() {
		return headerBlock.getShort(SIX_A);
	}

	public int getWidth() {
		return headerBlock.getShort(0);
	}

	public int getHeaderExtra() {
		return this.headerBlock.getShort(SIZE_8);
	}

	public int getGeoCount() {
		return this.geoBlock.getInt(STRIDE_16);
	}

	public int getGeoOffset() {
		return this.geoBlock.getInt(STRIDE_20);
	}

	@Nonnegative
	public double getGeoStep() {
		return this.geoBlock.getDouble(SIZE_8B);
	}

	@Nonnegative
	public int getGeoTotal() {
		return this.geoBlock.getInt(STRIDE_24);
	}

	/**
	 * @return <code>true</code> if the R block is present and its first byte is 1
	 */
	public boolean hasBlockR() {
		// Same test as hasFlagBlock's: present and first byte equal to 1. It guards the date group
		// in toString.
		return rBlock != null
				&& rBlock.get(ZERO_E) == ONE_G;
	}

	public boolean isMetaFlagSet() {
		// Any non-zero byte at offset 6 of the meta block counts as set.
		return this.metaBlock.get(SIX_B) != ZERO_L;
	}

	/**
	 * Get the ids of all sections read.
	 *
	 * @return map keys
	 */
	@Nonnull
	public Set getSectionIds() {
		// A read-only view backed by the map, not a copy.
		return Collections.unmodifiableSet(this.sections.keySet());
	}
}
