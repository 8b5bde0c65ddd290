/*
 * Parses the box sequence of a JP2 file through a RandomAccessIO, keeping the image header, colour
 * specification, palette, component mapping, channel definition and bits-per-component data in
 * fields, and adding one node per box to the J2KMetadata when one was supplied. readBoxes drives
 * everything: it checks the signature box, then loops over box headers and dispatches each box
 * type to a read method, while superboxes set the remaining length to zero so the loop steps into
 * their children. The start of the codestream is stored through recordBoxOffset, or directly when
 * the input is a bare codestream. getFirstBoxOffset, getBoxOffsets and getColorModel read state
 * that readBoxes fills, so they need it to have run first.
 */
package unnamed;

import com.github.jaiimageio.jpeg2000.impl.BitsPerComponentBox;
import com.github.jaiimageio.jpeg2000.impl.Box;
import com.github.jaiimageio.jpeg2000.impl.ChannelDefinitionBox;
import com.github.jaiimageio.jpeg2000.impl.ColorSpecificationBox;
import com.github.jaiimageio.jpeg2000.impl.ComponentMappingBox;
import com.github.jaiimageio.jpeg2000.impl.DataEntryURLBox;
import com.github.jaiimageio.jpeg2000.impl.FileTypeBox;
import com.github.jaiimageio.jpeg2000.impl.HeaderBox;
import com.github.jaiimageio.jpeg2000.impl.J2KMetadata;
import com.github.jaiimageio.jpeg2000.impl.PaletteBox;
import com.github.jaiimageio.jpeg2000.impl.ResolutionBox;
import com.github.jaiimageio.jpeg2000.impl.SignatureBox;
import com.github.jaiimageio.jpeg2000.impl.UUIDBox;
import com.github.jaiimageio.jpeg2000.impl.UUIDListBox;
import com.github.jaiimageio.jpeg2000.impl.XMLBox;

import java.awt.Transparency;
import java.awt.color.ColorSpace;
import java.awt.color.ICC_ColorSpace;
import java.awt.color.ICC_Profile;
import java.awt.image.ColorModel;
import java.awt.image.ComponentColorModel;
import java.awt.image.DataBuffer;
import java.awt.image.IndexColorModel;
import java.io.EOFException;
import java.io.IOException;
import java.util.Vector;

import jj2000.j2k.io.RandomAccessIO;

/**
 * A class representing the boxes found in a JP2 file.
 */
public class Jpeg2000BoxParser implements BoxSink {

    /**
     * Parallel lists of Integer values: the position just after a "jp2c" box header, or the start
     * of a bare codestream, and the matching box length including its 8-byte header; lengths are
     * stored only by recordBoxOffset.
     */
    private Vector boxOffsets, boxLengths;
    /**
     * One shared cursor that every read method advances; readBoxes seeks past each box afterwards,
     * so a handler may read less than the whole box.
     */
    private RandomAccessIO reader;
    /**
     * Filled from the "ihdr" and "colr" boxes; enumeratedColorSpace is set only when the colour
     * specification method is not 2.
     */
    private int enumeratedColorSpace, componentCount, bitsPerComponent,
        compressionType, colorSpaceUnknown, intellectualProperty;
    /**
     * Set when the colour specification method is 2; getColorModel prefers it over the enumerated
     * colour space.
     */
    private ICC_Profile iccProfile;
    /**
     * May be null; then the handlers that only copy raw bytes skip reading entirely and rely on
     * readBoxes to seek to the next box.
     */
    private J2KMetadata metadata;
    /**
     * Read from the image header in the order height then width.
     */
    private int width, height;
    /**
     * componentIndices comes from "cmap"; the three channel arrays come from "cdef" and are
     * parallel, indexed by channel entry.
     */
    private short[] componentIndices, channelIndices, channelTypes, channelAssociations;
    /**
     * mappingTypes and paletteColumns come from "cmap", paletteBitDepths from "pclr";
     * getColorModel fills paletteColumns with an identity mapping if no "cmap" box was seen.
     */
    private byte[] mappingTypes, paletteColumns, paletteBitDepths;
    /**
     * One byte per component; getColorModel takes the low 7 bits as depth minus one and the high
     * bit as the sign flag.
     */
    private byte[] bitsPerComponentBytes;
    /**
     * Indexed as [palette column][entry], holding only the low byte of each value.
     */
    private byte[][] paletteEntries;
    /**
     * Cached result of getColorModel; stays null until one of its branches builds a model.
     */
    private ColorModel colorModel = null;

    /**
     * Always reads the bytes, even without metadata, because getColorModel needs them for
     * per-component depths and signedness.
     */
    @Override
    public void readBitsPerComponentBox(int length) throws IOException {
        this.bitsPerComponentBytes = new byte[length];
        this.reader.readFully(this.bitsPerComponentBytes, 0, length);
        if (metadata != null)
            metadata.addNode(new BitsPerComponentBox(this.bitsPerComponentBytes));
    }

    /**
     * Stores the reader's current position, which readBoxes calls right after the "jp2c" header,
     * so the offset points at the first codestream byte; the extended length is not stored, and
     * the result is always true.
     */
    @Override
    public boolean recordBoxOffset(int boxLength, long extendedBoxLength) throws IOException, EOFException {
    	int offset = this.reader.getPos();
        if (this.boxOffsets == null) {
            this.boxOffsets = new Vector();
        }
        this.boxOffsets.addElement(new Integer(offset));
        if (this.boxLengths == null) {
            this.boxLengths = new Vector();
        }
        this.boxLengths.addElement(new Integer(boxLength));
        return true;
    }

    /**
     * Reads only when metadata is present; the node's length adds 8 back for the box header.
     */
    @Override
    public void readRawBox(int length) throws IOException {
        if (metadata != null) {
            byte[] data = new byte[length];
            this.reader.readFully(data, 0, length);
            metadata.addNode(new Box(length + 8, 0x6a703269, data));
        }
    }

    /**
     * Reads three one-byte fields, then either an ICC profile filling the rest of the box (method
     * 2) or a 4-byte enumerated colour space; for example a content length of 131 gives a 128-byte
     * profile.
     */
    @Override
    public void readColorSpecificationBox(int length) throws IOException {
        byte method, precedence, approximation;
        method = this.reader.readByte();
        precedence = this.reader.readByte();
        approximation = this.reader.readByte();
        if (method == 2) {
            // Guards the profile array size, which would be negative for lengths below 3.
            if (length < 3)
                throw new IOException(I18N.getMessage(""));
            byte[] profileData;
            profileData = new byte[length - 3];
            this.reader.readFully(profileData, 0, profileData.length);
            this.iccProfile = ICC_Profile.getInstance(profileData);
        } else {
            this.enumeratedColorSpace = this.reader.readInt();
        }
        if (metadata != null)
            metadata.addNode(new ColorSpecificationBox(method, precedence,
                approximation, this.enumeratedColorSpace, this.iccProfile));
    }

    /**
     * Used for the "jp2h" superbox: a zero length is fatal and raised as an Error rather than an
     * IOException; any other length passes.
     */
    @Override
    public boolean checkBoxLength(int boxLength) throws IOException, EOFException {
        if (boxLength == 0)
            throw new Error(ParserMessages.decode(""));
        return true;
    }

    /**
     * Copies the box content only when metadata is present.
     */
    @Override
    public void readDataEntryUrlBox(int length) throws IOException {
        if (metadata != null) {
            byte[] data = new byte[length];
            this.reader.readFully(data, 0, length);
            metadata.addNode(new DataEntryURLBox(data));
        }
    }
    
    /**
     * Reads an unsigned 16-bit entry count, an unsigned 8-bit column count, one depth byte per
     * column, then entries row by row, each column value taking as many whole bytes as its depth
     * needs; readBoxes passes the length with the 8-byte header included.
     */
    @Override
    public void readPaletteBox(int length) throws IOException {
        reader.getPos();
        int nentries = reader.readShort() & 0xffff;
        int ncolumns = reader.readByte() & 0xff;
        this.paletteBitDepths = new byte[ncolumns];
        for (int i = 0; i < ncolumns; i++)
            this.paletteBitDepths[i] = this.reader.readByte();
        this.paletteEntries = new byte[ncolumns][nentries];
        for (int row = 0; row < nentries; row++) {
            for (int col = 0; col < ncolumns; col++) {
                // The low 7 bits store depth minus one, so a depth byte of 7 means 8 bits.
                int bitDepth = 1 + (this.paletteBitDepths[col] & 0x7f);
                if (bitDepth > 32) bitDepth = 32;
                // Rounds bits up to whole bytes: 8 bits gives 1 byte, 12 bits gives (12+7)>>3 = 2
                // bytes.
                int nbytes = ((bitDepth + 7) >> 3);
                int value = 0, mask = (1 << bitDepth) - 1;
                byte[] data = new byte[nbytes];
                this.reader.readFully(data, 0, nbytes);
                for (int i = 0; i < nbytes; i++) {
                    // Values are big-endian, so each byte shifts the earlier ones up by 8 bits.
                    value = (value << 8) + data[i];
                }
                // The cast keeps only the low 8 bits of the assembled value.
                paletteEntries[col][row] = (byte)value;
            }
        }
        if (metadata != null)
            metadata.addNode(new PaletteBox(length, this.paletteBitDepths, this.paletteEntries));
    }

    /**
     * readBoxes throws unless at least one offset was stored, so after a normal return element 0
     * exists.
     */
    @Override
    public int getFirstBoxOffset() {
        return ((Integer)this.boxOffsets.elementAt(0)).intValue();
    }

    /**
     * Reads 14 bytes in fixed order: height and width (4 bytes each), component count (2), then
     * bits per component, compression type, colour-space-unknown and intellectual-property flags
     * (1 byte each).
     */
    @Override
    public boolean readImageHeaderBox(int length) throws IOException, EOFException {
        if (length == 0)
            throw new Error(I18N.getMessage(""));
        this.height = this.reader.readInt();
        this.width = this.reader.readInt();
        this.componentCount = this.reader.readShort();
        this.bitsPerComponent = this.reader.readByte();
        this.compressionType = this.reader.readByte();
        this.colorSpaceUnknown = this.reader.readByte();
        this.intellectualProperty = this.reader.readByte();
        if (metadata != null)
            metadata.addNode(new HeaderBox(this.height, this.width, this.componentCount, this.bitsPerComponent, this.compressionType, this.colorSpaceUnknown, this.intellectualProperty));
        return true;
    }

    /**
     * Here boxLength includes the 8-byte header; the brand must be "jp2 " and some compatibility
     * entry must also be "jp2 " for a true result. readBoxes discards the result, so false only
     * means no FileTypeBox node is added.
     */
    @Override
    public boolean readFileTypeBox(int boxLength, long extendedBoxLength) throws IOException, EOFException {
        int type, compatibleFormatList[], id, i, numCompatFormats;
        boolean compatible = false;

        // A length of 1 means a 64-bit length follows; it is read to consume it and then rejected.
        if (boxLength == 1) {
            extendedBoxLength = this.reader.readLong();
            throw new IOException(I18N.getMessage(""));
        }
        type = this.reader.readInt();
        if (type != 0x6a703220) // "jp2 " brand
            return false;
        else {//legal
            type = this.reader.readInt();//minor version
            // Subtracts header, brand and minor version (16 bytes): a 20-byte box has one
            // compatibility entry.
            numCompatFormats = (boxLength-16)/4;
            if (numCompatFormats < 0)
                throw new IOException(I18N.getMessage(""));
            compatibleFormatList = new int[numCompatFormats];
            for (i=0; i<numCompatFormats; i++) {
                id = this.reader.readInt();
                compatibleFormatList[i] = id;
                if (id == 0x6a703220)
                    compatible = true;
            }
        }
                    
        if (!compatible) {
            return false;//illegal
        } else {//legal
            if (metadata != null)
                metadata.addNode(new FileTypeBox(0x6a703220, type, compatibleFormatList));
            return true;
        }
    }

    /**
     * Reads an unsigned 16-bit channel count, then three shorts per channel: index, type and
     * association.
     */
    @Override
    public void readChannelDefinitionBox(int length) throws IOException {
        int numChannels = this.reader.readShort() & 0xffff;
        this.channelIndices = new short[numChannels];
        this.channelTypes = new short[numChannels];
        this.channelAssociations = new short[numChannels];
        for (int i = 0; i < numChannels; i++) {
            this.channelIndices[i] = (short)this.reader.readShort();
            this.channelTypes[i] = (short)this.reader.readShort();
            this.channelAssociations[i] = (short)this.reader.readShort();
        }
        if (metadata != null)
            metadata.addNode(new ChannelDefinitionBox(this.channelIndices, this.channelTypes, this.channelAssociations));
    }

    /**
     * Constructs a parser for the sequence of boxes contained inside a JP2 file.
     *
     * @param fileInput an object that provides input by reading data from a JP2 file.
     */
    public Jpeg2000BoxParser(RandomAccessIO fileInput, J2KMetadata metadata) {
        // No input is read here; readBoxes must be called before any getter.
        this.reader = fileInput;
        this.metadata = metadata;
    }

    @Override
    public void readBoxes() throws IOException, EOFException {
        // Stays 0 unless a box declares length 1, which is then rejected.
        long extendedBoxLength = 0;
        boolean headerReached = false, finished = false;
        try {
            // Remembered so both the signature check and the bare-codestream check can rewind to
            // it.
            int startingOffset = this.reader.getPos();
            // signature box: length 12, type "jP  ", content 0x0D0A870A
            if (this.reader.readInt() != 12 || this.reader.readInt() != 0x6a502020 ||
                    this.reader.readInt() != 0x0d0a870a) {
                // no signature box: the input must start with a SOC marker (0xFF4F)
                this.reader.seek(startingOffset);
                // readShort is signed, so the marker bytes 0xFF4F come back as 65359 - 65536 =
                // -177.
                int code = this.reader.readShort();
                if (code != -177)
                    throw new Error(I18N.getMessage(""));
                // Rewinds so the codestream starts at the marker, and records that position as the
                // only offset.
                this.reader.seek(startingOffset);
                if (this.boxOffsets == null) {
                    this.boxOffsets = new Vector();
                }
                this.boxOffsets.addElement(new Integer(startingOffset));
                return;// no boxes; return
            }
            if (this.metadata != null)
                this.metadata.addNode(new SignatureBox());
            // Each pass reads a 4-byte length and a 4-byte type, then hands the content to a
            // handler.
            while (!finished) {
                int currentPos = this.reader.getPos();
                int boxLength = this.reader.readInt();			
                // A box ending exactly at end of input is the last one: at position 100 with
                // length 50 in a 150-byte input, the loop stops after handling it.
                if (currentPos + boxLength == this.reader.length()) {
                	finished = true;
                }
                int boxType = this.reader.readInt();
                
                // Length 0 means the box runs to end of input; the remaining byte count after the
                // header becomes its length.
                if (boxLength == 0) {					
                    finished = true;
                    boxLength = this.reader.length() - this.reader.getPos();
                } else if (boxLength == 1) {
                    extendedBoxLength = this.reader.readLong();
                    throw new IOException(ParserMessages.decode(""));
                } else {
                    extendedBoxLength = 0;
                }
                // Start of the content; used after the switch to seek to the next box.
                int dataStart = this.reader.getPos();
                // From here boxLength counts content only; the "ftyp", "pclr", "jp2c" and "jp2h"
                // paths add the 8 header bytes back.
                boxLength -= 8;
                // Rejects negative lengths and lengths running past the end of input before any
                // handler allocates a buffer.
                if (boxLength < 0 || boxLength > this.reader.length() - dataStart)
                    throw new IOException(I18N.getMessage(""));

                switch (boxType) {
                    case 0x62706363: // "bpcc"
                        readBitsPerComponentBox(boxLength);
                        break;
                    case 0x63646566: // "cdef"
                        readChannelDefinitionBox(boxLength);
                        break;
                    case 0x636d6170: // "cmap"
                        readComponentMappingBox(boxLength);
                        break;
                    case 0x636f6c72: // "colr"
                        readColorSpecificationBox(boxLength);
                        break;
                    case 0x64703269:
                        readRawBox(boxLength);
                        break;
                    case 0x66747970: { // "ftyp"
                        readFileTypeBox(boxLength + 8, extendedBoxLength);
                        break;
                    }
                    case 0x69686472: { // "ihdr"
                        readImageHeaderBox(boxLength);
                        break;
                    }
                    case 0x6a703263: { // "jp2c" codestream, only after the header superbox
                        if (!headerReached)
                            throw new Error(I18N.getMessage(""));
                        recordBoxOffset(8 + boxLength, extendedBoxLength);
                        break;
                    }
                    case 0x6a703268: { // "jp2h" header superbox, allowed once
                        if (headerReached)
                            throw new Error(ParserMessages.decode(""));
                        checkBoxLength(8 + boxLength);
                        headerReached = true;
                        boxLength = 0;// continue with the contained boxes
                        break;
                    }
                    case 0x70636c72: // "pclr"
                        readPaletteBox(boxLength + 8);
                        break;
                    case 0x72657320: // "res " superbox
                        // Setting the length to 0 makes the seek below land on dataStart, the
                        // first child box, so children are parsed as ordinary boxes.
                        boxLength = 0;
                        break;
                    case 0x72657363: // "resc"
                    case 0x72657364: // "resd"
                        readResolutionBox(boxType, boxLength);
                        break;
                    case 0x75637374:
                        readUuidListBox(boxLength);
                        break;
                    case 0x75696e66: // "uinf" superbox
                        boxLength = 0;
                        break;
                    case 0x75726c20: // "url "
                        readDataEntryUrlBox(boxLength);
                        break;
                    case 0x75756964: // "uuid"
                        readUuidBox(boxLength);
                        break;
                    case 0x786d6c20: // "xml "
                        readXmlBox(boxLength);
                        break;
        
                    default:  // pass through unrecognized boxes
                        if (this.metadata != null) {
                            byte[] data = new byte[boxLength];
                            this.reader.readFully(data, 0, boxLength);
                            this.metadata.addNode(new Box(boxLength + 8, boxType, extendedBoxLength, data));
                        }
                        break;
                }
                // Seeking from dataStart skips any bytes the handler left unread; on the last box
                // no seek is needed because the loop ends.
                if (!finished)
                    this.reader.seek(dataStart + boxLength);
            }
        } catch (EOFException e) {
        	// Truncated input is turned into an Error.
        	throw new Error(I18N.getMessage(""));
        }
        // Input with a signature box but no "jp2c" box stores no offset and is fatal.
        if (this.boxOffsets == null || this.boxOffsets.size() == 0)
            throw new Error(ParserMessages.decode(""));
    }

    /**
     * Builds an IndexColorModel for a single-component image with a palette, or a
     * ComponentColorModel when a channel definition exists; otherwise it returns the cached model,
     * initially null.
     */
    @Override
    public ColorModel getColorModel() {
        if (this.paletteEntries != null && this.componentCount == 1) {
            int n = this.paletteEntries.length;
            // The index size comes from the image header's bits per component, low 7 bits plus
            // one.
            int size = 1 + (this.bitsPerComponent & 0x7f);
            // Without a "cmap" box, palette column i feeds colour i.
            if (this.paletteColumns == null) {
                this.paletteColumns = new byte[n];
                for (int i = 0; i < n; i++) this.paletteColumns[i] = (byte)i;
            }
            // Only 3 columns (RGB) or 4 (RGBA) build a model; any other count leaves the cached
            // value unchanged.
            if (n == 3) {
                this.colorModel = new IndexColorModel(size, this.paletteEntries[0].length,
                    this.paletteEntries[this.paletteColumns[0]],
                    this.paletteEntries[this.paletteColumns[1]],
                    this.paletteEntries[this.paletteColumns[2]]);
            } else if (n == 4) {
                this.colorModel = new IndexColorModel(size, this.paletteEntries[0].length,
                    this.paletteEntries[this.paletteColumns[0]],
                    this.paletteEntries[this.paletteColumns[1]],
                    this.paletteEntries[this.paletteColumns[2]],
                    this.paletteEntries[this.paletteColumns[3]]);
            }
        } else if (this.channelIndices != null) {
            // Alpha is present when some channel of type 1 maps to the last component index.
            boolean hasAlpha = false;
            int most = this.componentCount-1;
            for (int i = 0; i < this.channelIndices.length; i++)
                if (this.channelTypes[i] == 1 && this.channelIndices[i] == most)
                    hasAlpha = true;
            // The one-element default is read only as premultAlpha[0] when there is no alpha.
            boolean[] premultAlpha = {false};
            if (hasAlpha) {
                // One flag per colour component: a type-2 channel marks component association-1,
                // and the AND into element 0 makes premultiplied true only if every colour
                // component is marked; for 4 components, most is 3 and flags 0 to 2 must all be
                // set.
                premultAlpha = new boolean[most];
                for (int i = 0; i < most; i++) premultAlpha[i] = false;
                for (int i = 0; i < this.channelIndices.length; i++)
                    if (this.channelTypes[i] == 2)
                        premultAlpha[this.channelAssociations[i]-1] = true;
                for (int i = 1; i < most; i++)
                    premultAlpha[0] &= premultAlpha[i];
            }
            // The ICC profile comes first, then enumerated values 16, 17 and 18 map to sRGB, gray
            // and PYCC; any other value leaves the colour space null and no component model is
            // built.
            ColorSpace colorSpace = null;
            if (this.iccProfile != null) {
                colorSpace = new ICC_ColorSpace(this.iccProfile);
            } else if (this.enumeratedColorSpace == 16) {
                colorSpace = ColorSpace.getInstance(ColorSpace.CS_sRGB);
            } else if (this.enumeratedColorSpace == 17) {
                colorSpace = ColorSpace.getInstance(ColorSpace.CS_GRAY);
            } else if (this.enumeratedColorSpace == 18) {
                colorSpace = ColorSpace.getInstance(ColorSpace.CS_PYCC);
            }
            // Per-component depth comes from the "bpcc" box when present, else from the header; a
            // byte of 0x07 gives 8 bits.
            int[] bits = new int[this.componentCount];
            for (int i = 0; i < this.componentCount; i++) {
                if (this.bitsPerComponentBytes != null) {
                    bits[i] = (this.bitsPerComponentBytes[i] & 0x7f)+1;
                } else {
                    bits[i] = (this.bitsPerComponent & 0x7f)+1;
                }
            }
            // Starts from the header depth and widens to the largest "bpcc" depth below.
            int bitsPerSample = 1 + (this.bitsPerComponent & 0x7f),
                dataType = -1;// illegal plug value
            // The high bit marks signed samples; with a "bpcc" box, its first component decides.
            boolean isSigned = ((this.bitsPerComponent & 0x80) == 0x80);
            if (this.bitsPerComponentBytes != null) {
                isSigned = ((this.bitsPerComponentBytes[0] & 0x80) == 0x80);
            }
            if (this.bitsPerComponentBytes != null) {
                for (int i = 0; i < this.componentCount; i++)
                    if (bits[i] > bitsPerSample) bitsPerSample = bits[i];
            }
            // Picks the narrowest buffer type: for example 12 unsigned bits gives TYPE_USHORT and
            // 12 signed bits gives TYPE_SHORT.
            if (bitsPerSample <= 8) {
                dataType = DataBuffer.TYPE_BYTE;
            } else if (bitsPerSample <= 16) {
                dataType = (isSigned ? DataBuffer.TYPE_SHORT : DataBuffer.TYPE_USHORT);
            } else if (bitsPerSample <= 32) {
                dataType = DataBuffer.TYPE_INT;
            }
            // Depths above 32 bits return null without touching the cache.
            if (dataType == -1) return null;
            // Without a colour space the previously cached model is returned.
            if (colorSpace != null)
                this.colorModel = new ComponentColorModel(colorSpace, bits, hasAlpha,
                    premultAlpha[0], hasAlpha ? Transparency.TRANSLUCENT : Transparency.OPAQUE, dataType);
        }
        return this.colorModel;
    }

    /**
     * Reads the content whether or not metadata is present.
     */
    public void readResolutionBox(int boxType, int boxLength) throws IOException {
        byte[] data = new byte[boxLength];
        this.reader.readFully(data, 0, boxLength);
        if (metadata != null) {
            metadata.addNode(new ResolutionBox(boxType, data));
        }
    }

    @Override
    public int getFirstBoxLength() {
        // Lengths are stored only by recordBoxOffset, so this needs at least one "jp2c" box to
        // have been recorded.
        return ((Integer)this.boxLengths.elementAt(0)).intValue();
    }

    @Override
    public void readUuidListBox(int length) throws IOException {
        if (this.metadata!=null) {
            byte[] data = new byte[length];
            this.reader.readFully(data, 0, length);
            this.metadata.addNode(new UUIDListBox(data));
        }
    }

    /**
     * Each mapping entry is 4 bytes: a 16-bit component index, a mapping type byte and a palette
     * column byte, so a 12-byte box holds 3 entries.
     */
    @Override
    public void readComponentMappingBox(int length) throws IOException {
        int numChannels = length/4;
        this.componentIndices = new short[numChannels];
        this.mappingTypes = new byte[numChannels];
        this.paletteColumns = new byte[numChannels];
        for (int i = 0; i < numChannels; i++) {
            this.componentIndices[i] = (short)this.reader.readShort();
            this.mappingTypes[i] = (byte)this.reader.readByte();
            this.paletteColumns[i] = (byte)this.reader.readByte();
        }
        if (this.metadata!=null)
            this.metadata.addNode(new ComponentMappingBox(this.componentIndices, this.mappingTypes, this.paletteColumns));
    }

    /**
     * Builds a new long array from the stored Integer offsets on each call.
     */
    public long[] getBoxOffsets() {
        int numBoxes = this.boxOffsets.size();
        long boxOffsets[] = new long[numBoxes];
        for (int i = 0; i < numBoxes; i++) {
            boxOffsets[i] = ((Integer)this.boxOffsets.elementAt(i)).longValue();
        }
        return boxOffsets;
    }

    /**
     * Copies the box content only when metadata is present.
     */
    public void readXmlBox(int boxLength) throws IOException {
    	if (this.metadata!=null) {
            byte[] data = new byte[boxLength];
            this.reader.readFully(data, 0, boxLength);
            this.metadata.addNode(new XMLBox(data));
        }
	}

    /**
     * Copies the box content only when metadata is present.
     */
    @Override
    public void readUuidBox(int length) throws IOException {
        if (this.metadata!=null) {
            byte[] data = new byte[length];
            this.reader.readFully(data, 0, length);
            this.metadata.addNode(new UUIDBox(data));
        }
    }
}
