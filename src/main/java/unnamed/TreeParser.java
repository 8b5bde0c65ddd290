/*
 * Parses a TIFF byte source into a result built by a HandlerRegistry. parse checks the byte-order
 * bytes of the header, sets the reader's byte order, records the version and the first directory
 * offset, and then follows the chain of directories. readDirectory decodes the entries, attaches
 * image-data blocks, and recurses into Exif, GPS and interoperability directories. A visited set
 * of offsets, shared by all calls, stops loops. In strict mode bad offsets throw
 * ValidationException; otherwise they end the chain or skip the entry.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Reads the structure of a TIFF file: its header, its chain of directories with their entries, the Exif,
 * GPS and interoperability directories they point at, and the blocks of image data they name.
 */
public class TreeParser extends ByteOrderedReader implements ImageElement {
    /**
     * Tags whose value is the offset of a sub-directory; readDirectory follows each one with kind
     * -2, -3 or -4.
     */
    private static final int EXIF_POINTER = 0x8769;
    private static final int GPS_POINTER = 0x8825;
    private static final int INTEROP_POINTER = 0xA005;

    private final boolean strict;

    public TreeParser(boolean strict) {
        this.strict = strict;
    }

    public MenuTree parse(ByteSource source, Map options, ValidationReport report)
            throws ValidationException, IOException {
        HandlerRegistry collector = new HandlerRegistry(options);
        byte[] header = source.readRange(0, 8);
        int order = 0xff & header[0];
        // Both first bytes must be equal and be 73 or 77, the ASCII 'I' and 'M' byte-order markers
        // of TIFF; anything else throws.
        if (order != (0xff & header[1]) || (order != 73 && order != 77)) {
            throw new ValidationException(String.valueOf(order));
        }
        // The order is set before any multi-byte read, because every later value is read in that
        // order.
        setByteOrder(order);
        // Per the TIFF header layout, offset 2 holds the version and offset 4 the offset of the
        // first directory.
        int version = readValue("", 2, header);
        int first = readEntryAt("", 4, header);
        collector.setContext(new HeaderEntry2(order, version, first));
        Set visited = new HashSet();
        int offset = first;
        // kind numbers the main-chain directories 0, 1, 2 and so on; the loop ends when a
        // directory gives next offset 0, which a rejected offset also returns in lenient mode.
        for (int kind = 0; offset != 0; kind++) {
            offset = readDirectory(source, offset, kind, collector, visited, report);
        }
        return collector.newResult();
    }

    /** The field type of a type number, or null if the number is unknown. */
    private static TiffTag fieldTypeOf(int type) {
        // TIFF type numbers share a converter by width: 1 and 6 take one byte, 2 and 7 one byte of
        // text or undefined data, 3 and 8 two bytes, 4, 9 and 11 four bytes, and 5, 10 and 12
        // eight bytes.
        switch (type) {
        case 1:
        case 6:
            return new BinaryConverter(type, "");
        case 2:
        case 7:
            return new ByteArrayConverter(type, "");
        case 3:
        case 8:
            return new IntegerCodec(type, "");
        case 4:
        case 9:
        case 11:
            return new IntArrayByteConverter(type, "");
        case 5:
        case 10:
        case 12:
            return new ByteArrayEncoder(type, "");
        }
        return null;
    }

    /**
     * Reads the directory at the given offset, and the directories it points at; returns the offset of the
     * next directory of the chain, 0 if there is none.
     */
    private int readDirectory(ByteSource source, int offset, int kind, HandlerRegistry collector, Set visited,
            ValidationReport report) throws ValidationException, IOException {
        // An offset below 8 would overlap the header, a revisited offset would loop forever, and
        // an offset without room for the two-byte count cannot be read.
        if (offset < 8 || !visited.add(Integer.valueOf(offset)) || offset + 2 > source.getLength()) {
            if (strict) {
                throw new ValidationException(String.valueOf(offset));
            }
            return 0;
        }
        int count = readTag("", source.readRange(offset, 2));
        // Each entry takes 12 bytes and the next-directory offset 4 more, so a count of 3 reads 40
        // bytes.
        byte[] body = source.readRange(offset + 2, count * 12 + 4);
        ArrayList entries = new ArrayList();
        ArrayList pointers = new ArrayList();
        for (int i = 0; i < count; i++) {
            int p = i * 12;
            int tag = readValue("", p, body);
            int type = readValue("", p + 2, body);
            int valueCount = readEntryAt("", p + 4, body);
            byte[] valueBytes = new byte[4];
            // The raw four value bytes are kept as well as the same field read as an offset, since
            // TIFF stores small values inside the entry itself.
            System.arraycopy(body, p + 8, valueBytes, 0, 4);
            int valueOffset = readEntryAt("", p + 8, body);
            TiffTag fieldType = fieldTypeOf(type);
            if (fieldType == null) {
                if (report != null) {
                    report.addMessage(tag + ": " + type);
                }
                // An unknown type is reported when a report is given and always skipped, even in
                // strict mode.
                continue;
            }
            KeyedEntry entry = new KeyedEntry(tag, kind, fieldType, valueCount, valueOffset, valueBytes,
                    getByteOrder(), new LicenseInfo("", tag, fieldType));
            // Computed in long so that the offset plus count times the type's length cannot
            // overflow int; offset 100 with 5 values of length 2 needs a source of at least 110
            // bytes.
            if (!entry.isLocalValue() && (long) valueOffset + (long) valueCount * fieldType.length > source.getLength()) {
                if (strict) {
                    throw new ValidationException(String.valueOf(tag));
                }
                continue;
            }
            entry.writeTo(source);
            entries.add(entry);
            if (tag == EXIF_POINTER || tag == GPS_POINTER || tag == INTEROP_POINTER) {
                pointers.add(entry);
            }
        }
        // The next-directory offset follows the last entry, at count*12 in the body.
        int next = readEntryAt("", count * 12, body);
        ImageDirectory directory = new ImageDirectory(kind, entries, offset, next);
        if (directory.hasPrimaryEntry()) {
            // Each range is read from the source into a ByteBlock, and the blocks together become
            // the directory's pixel source.
            ArrayList ranges = directory.getPairedEntries();
            AbstractBlock2[] blocks = new AbstractBlock2[ranges.size()];
            for (int i = 0; i < blocks.length; i++) {
                FormattedValue range = (FormattedValue) ranges.get(i);
                blocks[i] = new ByteBlock(range.lowerBound, range.upperBound,
                        source.readRange(range.lowerBound, range.upperBound));
            }
            directory.setPixelSource(new BandedRaster(blocks, blocks.length));
        }
        if (directory.hasOptionalEntry()) {
            NullableTextItem range = directory.buildRange();
            directory.setParent(new ByteBlock(range.lowerBound, range.upperBound,
                    source.readRange(range.lowerBound, range.upperBound)));
        }
        // The directory is registered before its sub-directories are read, so it comes before them
        // in the collector.
        collector.addImageHandler(directory);
        for (int i = 0; i < pointers.size(); i++) {
            KeyedEntry pointer = (KeyedEntry) pointers.get(i);
            // Exif gives -2, GPS -3 and interoperability -4, apart from the main-chain kinds 0 and
            // up; the next offsets of sub-directories are dropped.
            int subKind = pointer.tag == EXIF_POINTER ? -2 : pointer.tag == GPS_POINTER ? -3 : -4;
            readDirectory(source, pointer.getIntValues()[0], subKind, collector, visited, report);
        }
        return next;
    }
}
