/*
 * Writes a binary triangle-mesh file: an 80-byte header filled by the codec, a little-endian facet
 * count, then for each facet a normal, three scaled vertices and a 2-byte attribute. One of the
 * open methods must run first, because it creates the output stream and writes the header, and
 * close must run last to flush the buffer. Every multi-byte value passes through the shared
 * scratch array in little-endian order. Most write methods print and swallow IOException, so
 * callers never learn that a write failed.
 */
package unnamed;

import java.io.BufferedOutputStream;
import java.io.DataOutputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.logging.Logger;

public class BinaryImageWriter {
    public static final Logger LOGGER =
            Logger.getLogger(BinaryImageWriter.class.getName());

    public static final FacetAttributeCodec DEFAULT_CONVERTER =
            new ColorConverter();

    /**
     * Sentinel index; when passed, writeFace writes the codec's default value instead of an
     * encoded index.
     */
    public static final int NO_INDEX = -1;

    public static final int DEFAULT_BUFFER_SIZE = 64*1024;

    /**
     * Applied per axis to vertex coordinates only; normals are written unscaled.
     */
    public Vector33 scale = new Vector33(1.0f, 1.0f, 1.0f);

    public FacetAttributeCodec converter;

    public int bufferSize;

    public OutputStream output;

    /**
     * When true, each computed normal is inverted before writing, flipping the facet's reported
     * orientation.
     */
    public boolean flipped = false;

    public static final FacetAttributeCodec DEFAULT_CODEC =
            new PackedColorCodec(-1);

    /**
     * A single buffer reused by every numeric write, so each value must be fully written before
     * the next is packed.
     */
    public byte[] scratch = new byte[4];

    public BinaryImageWriter(final FacetAttributeCodec converter,
                             final int bufferSize) {
        super();
        this.converter = converter;
        this.bufferSize = bufferSize;
    }

    public BinaryImageWriter() {
        this(DEFAULT_CONVERTER, DEFAULT_BUFFER_SIZE);
    }

    /**
     * If the file cannot be opened, the stack trace is printed and output is left unchanged, so a
     * later write fails instead of this call.
     */
    public void open(String path, int capacity) {
        LOGGER.info(AbstractCodec.decode("") + path);
        try {
            open(new FileOutputStream(path), capacity);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * The count written here is fixed in the header, so the caller must pass exactly the number of
     * facets it will write.
     */
    public void writeHeader(final int facetCount) throws IOException {
        byte[] header = new byte[80];
        converter.fillHeader(header);
        output.write(header, 0, 80);
        writeInt(facetCount);
    }

    public void writeVector(final Vector33 v) {
        try {
            writeFloat(v.x);
            writeFloat(v.y);
            writeFloat(v.z);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void writeInt(int value) throws IOException {
        packLittleEndian(value);
        output.write(scratch, 0, 4);
    }

    /**
     * Least significant byte first: 0x01020304 is stored as 04 03 02 01.
     */
    private final void packLittleEndian(int value) {
        scratch[3] = (byte) (value >>> 24);
        scratch[2] = (byte) ((value >> 16) & 0xFF);
        scratch[1] = (byte) ((value >> 8) & 0xFF);
        scratch[0] = (byte) ((value >> 0) & 0xFF);
    }

    /**
     * Only the low 16 bits are kept, least significant byte first.
     */
    public void writeShort(final int value) throws IOException {
        scratch[0] = (byte) ((value)      & 0xFF);
        scratch[1] = (byte) ((value >> 8) & 0xFF);
        output.write(scratch, 0, 2);
    }

    public void setFlipped(boolean flipped) {
        this.flipped = flipped;
    }

    public void writeFace(final Vector33 a,
                             final Vector33 b,
                             final Vector33 c) {
        writeFace(a, b, c, NO_INDEX);
    }

    /**
     * Each facet takes 50 bytes: the normal and three vertices as twelve 4-byte floats (48 bytes),
     * then the 2-byte attribute.
     */
    public void writeFace(final Vector33 a,
                             final Vector33 b,
                             final Vector33 c,
                             final Vector33 normal,
                             final int index) {
        try {
            writeVector(normal);
            writeScaledVector(a);
            writeScaledVector(b);
            writeScaledVector(c);
            if (index != BinaryImageWriter.NO_INDEX) {
                writeShort(converter.encode(index));
            } else {
                writeShort(converter.defaultValue());
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void writeFloat(float value) throws IOException {
        packLittleEndian(Float.floatToRawIntBits(value));
        output.write(scratch, 0, 4);
    }

    public void setScale(final Vector33 scale) {
        this.scale.copyFrom(scale);
    }

    public void setScale(float scale) {
        this.scale.set(scale, scale, scale);
    }

    public void writeScaledVector(final Vector33 p) {
        try {
            writeFloat(p.x * scale.x);
            writeFloat(p.y * scale.y);
            writeFloat(p.z * scale.z);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * The normal is the normalised cross product (b - a) x (c - a), so its direction follows the
     * vertex order: swapping b and c reverses it.
     */
    public void writeFace(final Vector33 a,
                             final Vector33 b,
                             final Vector33 c,
                             final int index) {
        final Vector33 normal =
                b.subtract(a).cross(c.subtract(a)).normalize();
        if (flipped) {
            normal.invert();
        }
        writeFace(a, b, c, normal, index);
    }

    /**
     * capacity is the facet count written to the header, not a buffer size; the buffer size comes
     * from the bufferSize field.
     */
    public void open(OutputStream stream, int capacity) {
        LOGGER.info(StreamMessages.decode(""));
        try {
            output = new BufferedOutputStream(new DataOutputStream(stream),
                                            bufferSize);
            writeHeader(capacity);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void close() {
        try {
            output.flush();
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
