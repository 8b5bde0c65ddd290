/*
 * Reads and writes a signature followed by segments, each a marker, a 16-bit code, a
 * length-prefixed header and a data block with a 32-bit length, where header and data are padded
 * to even sizes. decodeRecords and encodeTree are the matching reader and writer for that layout,
 * and hasValidHeader checks only the signature and the first marker. decodeTree also parses the
 * data of segments flagged by isCode1028 into 0x1c-tagged entries through parseEntries.
 * encodeRecords writes entries back in that tag format after a fixed record-version entry.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

public class RecordCodec extends ByteOrderedReader implements Lookup {
    private static final int BLOCK_SIZE = 77;

    public List decodeRecords(byte[] bytes, boolean verbose, boolean strict) throws ValidationException, IOException {
        List result = new ArrayList();
        // The reader is given byte order 77, the value the constructor also sets.
        EndianDataReader s = new EndianDataReader(bytes, 77);
        byte[] sn = s.readBytesStrict(signature.length, ImageExporter.xorDecode(""));
        // A wrong signature rejects the whole input, whatever strict says.
        if (!bytesEqual(sn, signature)) {
            throw new ValidationException(NamedValue4.xorDecodeString((Object) ""));
        }
        // The loop runs until readExact yields null for the next marker; any marker bytes it does
        // return must match exactly.
        while (null != (sn = s.readExact(segmentMarker.length, ImageExporter.xorDecode(""), false, false))) {
            if (!bytesEqual(sn, segmentMarker)) {
                throw new ValidationException(NamedValue4.xorDecodeString((Object) ""));
            }
            int seqNo = s.readUnsignedShort(ImageExporter.xorDecode(""));
            if (verbose) {
                ErrorReporter.reportDetail(NamedValue4.xorDecodeString((Object) ""), new StringBuffer().append(seqNo).append(ImageExporter.xorDecode("")).append(Integer.toHexString(seqNo)).append(NamedValue4.xorDecodeString((Object) "")).toString());
            }
            int hLength = s.readByte(ImageExporter.xorDecode(""));
            if (verbose && hLength > 0) {
                ErrorReporter.reportDetail(NamedValue4.xorDecodeString((Object) ""), new StringBuffer().append(hLength).append(ImageExporter.xorDecode("")).append(Integer.toHexString(hLength)).append(NamedValue4.xorDecodeString((Object) "")).toString());
            }
            byte[] header;
            // A zero length still consumes one byte, because the length byte alone is odd and one
            // pad byte follows it.
            if (hLength == 0) {
                s.readByte(ImageExporter.xorDecode(""));
                header = new byte[0];
            } else {
                header = s.readExact(hLength, NamedValue4.xorDecodeString((Object) ""), verbose, strict);
                // A header cut short ends parsing and drops this segment, keeping those already
                // read.
                if (null == header) break;
                // the length byte plus the header is padded to an even size
                if (hLength % 2 == 0) {
                    s.readByte(ImageExporter.xorDecode(""));
                }
            }
           int dLength = s.readInt(NamedValue4.xorDecodeString((Object) ""));
            if (verbose) {
                ErrorReporter.reportDetail(ImageExporter.xorDecode(""), new StringBuffer().append(dLength).append(NamedValue4.xorDecodeString((Object) "")).append(Integer.toHexString(dLength)).append(ImageExporter.xorDecode("")).toString());
            }
            // A length below zero or beyond the whole input cannot be met; strict mode throws,
            // otherwise decoding stops and returns the earlier segments.
            if (dLength < 0 || dLength > bytes.length) {
                if (strict) {
                    throw new ValidationException(new StringBuffer().append("Invalid segment data length: ").append(dLength).toString());
                }
                break;
            }
            byte[] data = s.readExact(dLength, NamedValue4.xorDecodeString((Object) ""), verbose, strict);
            if (null == data) break;
            result.add(new SegmentData(seqNo, header, data));
            // data is padded to an even size
            if (dLength % 2 != 0) {
                s.readByte(ImageExporter.xorDecode(""));
            }
        }
        return result;
    }

    public byte[] encodeRecords(List list) throws WrappedException, IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        EndianDataWriter s = new EndianDataWriter(out, getByteOrder());

        // Writes a fixed first entry: marker 28 (0x1c, the byte parseEntries expects), then 2, the
        // record-version tag, a 2-byte length of 2 and a 2-byte value of 2.
        s.write(28);
        s.write(2);
        s.write(RECORD_VERSION);
        s.write2Bytes(2);
        s.write2Bytes(2);

        // Sorting a copy leaves the caller's list in its own order.
        list = new ArrayList(list);
        Comparator comp = new DescendingComparator(this);
        Collections.sort(list, comp);

        for (int k = 0; k < list.size(); k++) {
            PagePoint ds = (PagePoint) list.get(k);
            // Entries carrying the version tag are skipped, since the fixed entry above already
            // supplies it.
            if (ds.type.code == RECORD_VERSION) {
                // ignore
            } else {
                s.write(28);
                s.write(2);
                // The tag goes out as a single byte, so only 0 to 255 fit.
                if (ds.type.code < 0 || ds.type.code > 0xff) {
                    throw new WrappedException(new StringBuffer().append(ImageExporter.xorDecode("")).append(ds.type.code).toString());
                }
                s.write(ds.type.code);
                // Encoding and decoding again reveals characters the charset cannot represent;
                // such a value is refused rather than written altered.
                byte[] b = ds.value.getBytes("");
                String str = new String(b, "");
                if (!str.equals(ds.value)) {
                    throw new WrappedException(NamedValue4.xorDecodeString((Object) ""));
                }
                s.write2Bytes(b.length);
                s.write(b);
            }
        }
        byte[] result = out.toByteArray();
        return result;
    }

    public RecordCodec() {
        setByteOrder(77);
    }

    public boolean hasValidHeader(byte[] bytes) {
        boolean result = regionMatches(bytes, 0, signature, 0, signature.length);
        if (!result) {
            return false;
        }
        // The marker must fit in what follows the signature before it is compared.
        int remainder = bytes.length - signature.length;
        if (segmentMarker.length > remainder) {
            return false;
        }
        result = regionMatches(bytes, signature.length, segmentMarker, 0, segmentMarker.length);
        if (!result) {
            return false;
        }
        return true;
    }

    public byte[] encodeTree(EntryList2 stack) throws IOException, WrappedException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        EndianDataWriter s = new EndianDataWriter(out);
        s.write(signature);
        List ds = stack.getSegments();
        for (int i = 0; i < ds.size(); i++) {
            SegmentData sg = (SegmentData) ds.get(i);
            s.write(segmentMarker);
            // The limits follow the field widths: the code is written as a 16-bit short and the
            // header length as a single byte.
            if (sg.code < 0 || sg.code > 0xffff) {
                throw new WrappedException(NamedValue4.xorDecodeString((Object) ""));
            }
            s.writeShort(sg.code);
            if (sg.header.length > 255) {
                throw new WrappedException(new StringBuffer().append(ImageExporter.xorDecode("")).append(sg.header.length).toString());
            }
            s.write(sg.header.length);
            s.write(sg.header);
            // This is the padding decodeRecords skips: an even header plus its length byte is odd
            // and gets one zero byte.
            if (sg.header.length % 2 == 0) {
                s.write(0);
            }
            // Data is capped at 32767 bytes, although its length is written as a 4-byte int.
            if (sg.data.length > 32767) {
                throw new WrappedException(new StringBuffer().append(NamedValue4.xorDecodeString((Object) "")).append(sg.data.length).toString());
            }
            s.writeInt(sg.data.length);
            s.write(sg.data);
            if (sg.data.length % 2 == 1) {
                s.write(0);
            }
        }
        s.flush();
        byte[] result = out.toByteArray();
        return result;
    }

    public EntryList2 decodeTree(byte[] bytes, boolean verbose, boolean strict) throws ValidationException, IOException {
        ArrayList list = new ArrayList();
        // Every segment is kept in the result next to the parsed entries, not only the ones parsed
        // here.
        List ds = decodeRecords(bytes, verbose, strict);
        for (int i = 0; i < ds.size(); i++) {
            SegmentData sg = (SegmentData) ds.get(i);
            if (sg.isCode1028()) {
                List list2 = parseEntries(sg.data, verbose);
                list.addAll(list2);
            }
        }
        EntryList2 stack = new EntryList2(list, ds);
        return stack;
    }

    public List parseEntries(byte[] data, boolean verbose) throws ValidationException, IOException {
        List list = new ArrayList();
        int cnt = 0;
        // Each pass needs at least two bytes, the tag marker and the byte after it.
        while(cnt + 1 < data.length) {
            int tagType = 0xff & (data[cnt++]);
            if (verbose) {
                ErrorReporter.reportDetail(ImageExporter.xorDecode(""), new StringBuffer().append(tagType).append(NamedValue4.xorDecodeString((Object) "")).append(Integer.toHexString(tagType)).append(ImageExporter.xorDecode("")).toString());
            }
            if (tagType == 0x1c) {
                int length = 0xff & (data[cnt++]);
                if (verbose) {
                    ErrorReporter.reportDetail(ImageExporter.xorDecode(""), new StringBuffer().append(length).append(NamedValue4.xorDecodeString((Object) "")).append(Integer.toHexString(length)).append(ImageExporter.xorDecode("")).toString());
                }
                // Only a second byte of 2 starts an entry; any other value is consumed and the
                // loop moves on to the next byte.
                if (length == 0x2) {
                    tagType = 0xff & (data[cnt]);
                    if (verbose) {
                        ErrorReporter.reportDetail(NamedValue4.xorDecodeString((Object) ""), new StringBuffer().append(tagType).append(ImageExporter.xorDecode("")).append(Integer.toHexString(tagType)).append(NamedValue4.xorDecodeString((Object) "")).toString());
                    }
                    cnt++;
                    // E.g. with 1C 02 05 just before cnt, the tag is 5 and readValue reads the
                    // length at cnt, after which cnt moves two bytes on to the value.
                    length = readValue(ImageExporter.xorDecode(""), cnt, data);
                    cnt += 2;
                    int actualLength = 0x7fff & length;
                    // A length above 0x7fff, top bit set, is not read as a value: its low 15 bits
                    // are only logged and parsing stops.
                    boolean tooBig = length > 0x7fff;
                    if (tooBig && verbose) {
                        ErrorReporter.log(new StringBuffer().append(NamedValue4.xorDecodeString((Object) "")).append(actualLength).toString());
                    }
                    if (!tooBig) {
                        byte[] b = readBytes(ImageExporter.xorDecode(""), data, cnt, length);
                        cnt += length;
                        // Tag 0 entries are consumed but not added to the list.
                        if (tagType == 0) {
                            if (verbose) {
                                System.out.println(new StringBuffer().append(NamedValue4.xorDecodeString((Object) "")).append(list.size()).toString());
                            }
                        } else {
                            String val = new String(b, "");
                            Kind2 type = StatusLookup.fromCode(tagType);
                            PagePoint ds = new PagePoint(type, val);
                            list.add(ds);
                        }
                    } else {
                        break;
                    }
                }
            } else {
                if (verbose) {
                    System.out.println(NamedValue4.xorDecodeString((Object) ""));
                }
                // Any byte other than 0x1c ends parsing and keeps the entries found so far.
                break;
            }
        }
        return list;
    }

    public EntryList2 decodeWithOptions(byte[] bytes, Map options) throws ValidationException, IOException {
        // Missing keys read as false, so with no options decoding is lenient and quiet.
        boolean strict = BooleanMaps.getBooleanOrDefault(options, "", false);
        boolean verbose = BooleanMaps.getBooleanOrDefault(options, "", false);
        EntryList2 result = decodeTree(bytes, verbose, strict);
        return result;
    }
}
